/*
 * Validator that accepts every player target and rejects every block target, whatever the world,
 * acting player or position.
 */
package de.gartetra.fanapi.validator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class ValidatorOnlyPlayers extends Validator
{
	@Override
	public boolean playerValid(World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		return true;
	}
	
	@Override
	public boolean blockValid(World world, EntityPlayer entityPlayer, BlockPos pos)
	{
		return false;
	}
}
