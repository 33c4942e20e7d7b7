package de.gartetra.fanapi.detector;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Always targets the caster and the block position one below its truncated coordinates.
 */
public class DetectorOwner extends Detector
{
	@Override
	public ArrayList<EntityPlayer> getPlayerTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<EntityPlayer> list = new ArrayList<EntityPlayer>();
		list.add(entityPlayer);
		return list;
	}
	
	@Override
	public ArrayList<BlockPos> getBlockTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<BlockPos> list = new ArrayList<BlockPos>();
		// Each coordinate is cast to int, which drops the fraction.
		list.add(new BlockPos((int) entityPlayer.field_70165_t, (int) entityPlayer.field_70163_u - 1, (int) entityPlayer.field_70161_v));
		return list;
	}
}
