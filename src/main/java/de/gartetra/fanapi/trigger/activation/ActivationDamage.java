/*
 * Activation carrying the Damage involved; the type comes from the caller rather than being fixed,
 * so triggers match it through that type.
 */
package de.gartetra.fanapi.trigger.activation;

import de.gartetra.fanapi.damage.Damage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ActivationDamage extends Activation
{
	public Damage damage;
	
	public ActivationDamage(World world, EntityPlayer entityPlayer, EnumActivationType type, Damage damage)
	{
		super(world, entityPlayer, type);
		this.damage = damage;
	}
}
