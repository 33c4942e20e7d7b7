package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Base effect: it stores a priority and has two hooks, one for a player target and one for block
 * coordinates, that do nothing unless a subclass overrides them.
 */
public class Effect 
{
	public int priority;
	
	public Effect(int priority)
	{
		this.priority = priority;
	}
	
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
	
	}
	
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, int x, int y, int z)
	{
	
	}
}
