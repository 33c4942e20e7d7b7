/*
 * Points every effect back at the calling player: the player list holds only entityPlayer, and the
 * block list holds the single position one below its feet.
 */
package de.gartetra.fanapi.detector;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class DetectorOwner extends Detector
{
	@Override
	public ArrayList<EntityPlayer> getPlayerTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<EntityPlayer> list = new ArrayList<EntityPlayer>();
		// The passed player is returned as is, with no null check.
		list.add(entityPlayer);
		return list;
	}
	
	@Override
	public ArrayList<BlockPos> getBlockTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<BlockPos> list = new ArrayList<BlockPos>();
		// Each coordinate is rounded down, so this is the block under the player's feet.
		list.add(new BlockPos(entityPlayer.field_70165_t, entityPlayer.field_70163_u - 1, entityPlayer.field_70161_v));
		return list;
	}
}
