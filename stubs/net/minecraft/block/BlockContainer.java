/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
	protected BlockContainer(Material material) {
		super(material);
	}
}
