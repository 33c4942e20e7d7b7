/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
	/** The block. */
	Block func_177230_c();

	int getMeta();
}
