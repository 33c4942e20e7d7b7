package de.gartetra.fanapi.block;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Implemented by blocks that check whether the 3x3 area around a position sees the sky.
 */
public interface IBlockFanAPI {
	
	/**
	 * Check if a 3x3 plane around the given position can see the sky
	 * @return Can see sky
	 */
	public boolean canSeeSky(World world, BlockPos pos);
}
