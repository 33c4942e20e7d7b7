/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public interface ISidedInventory extends IInventory {
	/** Slots reachable from the side. */
	int[] func_180463_a(EnumFacing side);

	/** Can insert from the side. */
	boolean func_180462_a(int index, ItemStack stack, EnumFacing direction);

	/** Can extract from the side. */
	boolean func_180461_b(int index, ItemStack stack, EnumFacing direction);
}
