/*
 * Selects targets by straight-line distance from the player. Player targets are the other players
 * in world.field_73010_i within range. Block targets, only when blocks is true, are every offset
 * within a sphere of radius range around the player's floored block.
 */
package de.gartetra.fanapi.detector;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class DetectorRanged extends Detector
{
	public double range;
	public boolean blocks;
	
	public DetectorRanged(double range)
	{
		this(range, false);
	}
	
	public DetectorRanged(double range, boolean blocks)
	{
		this.range = range;
		this.blocks = blocks;
	}
	
	@Override
	public ArrayList<EntityPlayer> getPlayerTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<EntityPlayer> list = new ArrayList<EntityPlayer>();
		
		// The cast requires field_73010_i to be an ArrayList at run time.
		ArrayList<EntityPlayer> players = (ArrayList<EntityPlayer>) world.field_73010_i;
		
		for(EntityPlayer player : players)
		{
			// The distance is between raw positions, so it is not rounded to blocks.
			double distance = MathHelper.func_76133_a(
					(entityPlayer.field_70165_t - player.field_70165_t) * (entityPlayer.field_70165_t - player.field_70165_t) 
					+ (entityPlayer.field_70163_u - player.field_70163_u) * (entityPlayer.field_70163_u - player.field_70163_u) 
					+ (entityPlayer.field_70161_v - player.field_70161_v) * (entityPlayer.field_70161_v - player.field_70161_v)
					);
			
			// The caller is excluded by reference, even though its own distance is 0.
			if(distance <= range && player != entityPlayer)
			{
				list.add(player);
			}	
		}
		return list;
	}
	
	@Override
	public ArrayList<BlockPos> getBlockTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<BlockPos> list = new ArrayList<BlockPos>();
		// With blocks false the list stays empty.
		if(blocks)
		{
			int x = (int) Math.floor(entityPlayer.field_70165_t);
			int y = (int) Math.floor(entityPlayer.field_70163_u);
			int z = (int) Math.floor(entityPlayer.field_70161_v);
			
			// The bounding cube reaches one block past range, e.g. range 2.5 gives start 3, so
			// offsets run from -3 to 3 and 7 * 7 * 7 = 343 are tested.
			int start = (int) range + 1;
			
			for(int i = -start; i <= start; i++)
			{
				for(int j = -start; j <= start; j++)
				{
					for(int k = -start; k <= start; k++)
					{
						// The 0.05 slack lets offsets at exactly range pass: with range 2, (2, 0,
						// 0) at distance 2 is kept, while (2, 1, 0) at about 2.24 is dropped.
						if(MathHelper.func_76133_a(i * i + j * j + k * k) <= range + 0.05)
						{
							list.add(new BlockPos(x + i, y + j, z + k));
						}
					}
				}
			}
		}
		return list;
	}
}
