/*
 * Holds the world, the acting player and the event type passed to Trigger.activationReceived;
 * subclasses add a payload such as a Buff, Damage or text.
 */
package de.gartetra.fanapi.trigger.activation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Activation
{
	public World world;
	public EntityPlayer entityPlayer;
	public EnumActivationType type;
	
	public Activation(World world, EntityPlayer entityPlayer, EnumActivationType type)
	{
		this.world = world;
		this.entityPlayer = entityPlayer;
		this.type = type;
	}
}
