/*
 * Base detector whose two methods each return a new empty list, so a subclass that overrides only
 * one of them yields no targets of the other kind.
 */
package de.gartetra.fanapi.detector;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Detector 
{
	public ArrayList<EntityPlayer> getPlayerTargets(World world, EntityPlayer entityPlayer)
	{
		return new ArrayList<EntityPlayer>();
	}
	
	public ArrayList<BlockPos> getBlockTargets(World world, EntityPlayer entityPlayer)
	{
		return new ArrayList<BlockPos>();
	}
}
