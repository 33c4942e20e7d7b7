/*
 * Fires each non-null collection in collections, passing the world and the caller. Both overloads
 * do the same thing, ignoring the target player and the coordinates, so the chain runs once per
 * call.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectChain extends Effect
{
	public Collection[] collections;
	
	public EffectChain(int priority, Collection[] collections)
	{
		super(priority);
		this.collections = collections;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		if(this.collections != null)
		{
			for(Collection c : collections)
			{
				if(c != null)
				{
					c.triggered(world, entityPlayer);
				}
			}
		}
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, int x, int y, int z)
	{
		if(this.collections != null)
		{
			for(Collection c : collections)
			{
				if(c != null)
				{
					c.triggered(world, entityPlayer);
				}
			}
		}
	}
}
