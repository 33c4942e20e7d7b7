/*
 * Validator that rejects every player target and accepts every block target, whatever the world,
 * acting player or position.
 */
package de.gartetra.fanapi.validator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class ValidatorOnlyBlocks extends Validator
{
	@Override
	public boolean playerValid(World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		return false;
	}
	
	@Override
	public boolean blockValid(World world, EntityPlayer entityPlayer, BlockPos pos)
	{
		return true;
	}
}
