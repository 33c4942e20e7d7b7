/*
 * Base validator that accepts every player and every block; subclasses override one or both checks
 * to restrict targets.
 */
package de.gartetra.fanapi.validator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Validator
{
	public boolean playerValid(World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		return true;
	}
	
	public boolean blockValid(World world, EntityPlayer entityPlayer, BlockPos pos)
	{
		return true;
	}
}
