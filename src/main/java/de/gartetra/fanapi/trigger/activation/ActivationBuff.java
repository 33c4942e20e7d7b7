/*
 * Activation carrying the Buff involved; the type comes from the caller rather than being fixed,
 * so triggers match it through that type.
 */
package de.gartetra.fanapi.trigger.activation;

import de.gartetra.fanapi.buff.Buff;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ActivationBuff extends Activation
{
	public Buff buff;
	
	public ActivationBuff(World world, EntityPlayer entityPlayer, EnumActivationType type, Buff buff)
	{
		super(world, entityPlayer, type);
		this.buff = buff;
	}
}
