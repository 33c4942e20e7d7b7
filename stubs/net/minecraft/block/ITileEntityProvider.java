/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
	/** A new tile entity for this block. */
	TileEntity func_149915_a(World world, int meta);
}
