package de.gartetra.fanapi.trigger.activation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ActivationEntityPlayer extends Activation
{
	/**
	 * Second player, separate from the inherited entityPlayer; type is passed through unchecked.
	 */
	public EntityPlayer entityPlayer2;
	
	public ActivationEntityPlayer(World world, EntityPlayer entityPlayer, EnumActivationType type, EntityPlayer entityPlayer2)
	{
		super(world, entityPlayer, type);
		this.entityPlayer2 = entityPlayer2;
	}
}
