/*
 * Activation carrying free text, with its type fixed to STRING so that both of TriggerString's
 * checks pass for it.
 */
package de.gartetra.fanapi.trigger.activation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ActivationString extends Activation
{
	public String string;
	
	public ActivationString(World world, EntityPlayer entityPlayer, String string)
	{
		super(world, entityPlayer, EnumActivationType.STRING);
		this.string = string;
	}	
}
