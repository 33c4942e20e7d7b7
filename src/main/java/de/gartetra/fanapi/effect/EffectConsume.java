/*
 * Calls consume on the collection passed in, for player and block targets alike; that collection
 * must not be null.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectConsume extends Effect
{
	public EffectConsume(int priority)
	{
		super(priority);
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		collection.consume();
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, int x, int y, int z)
	{
		collection.consume();
	}
}
