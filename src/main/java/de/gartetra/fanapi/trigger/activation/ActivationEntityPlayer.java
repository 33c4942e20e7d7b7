package de.gartetra.fanapi.trigger.activation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ActivationEntityPlayer extends Activation
{
	/**
	 * The other player, such as the one attacked, separate from the inherited entityPlayer; type is
	 * passed through unchecked.
	 */
	public EntityPlayer targetPlayer;
	
	public ActivationEntityPlayer(World world, EntityPlayer entityPlayer, EnumActivationType type, EntityPlayer targetPlayer)
	{
		super(world, entityPlayer, type);
		this.targetPlayer = targetPlayer;
	}
}
