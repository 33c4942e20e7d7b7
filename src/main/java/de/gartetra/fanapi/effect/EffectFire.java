/*
 * Calls func_70015_d on the target player with the stored seconds; block targets do nothing.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectFire extends Effect
{
	public int seconds;
	
	public EffectFire(int priority, int seconds)
	{
		super(priority);
		this.seconds = seconds;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		entity.func_70015_d(seconds);
	}
}
