/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
	public final IInventory inventory;
	public final int slotIndex;
	public final int xDisplayPosition, yDisplayPosition;

	public Slot(IInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.slotIndex = index;
		this.xDisplayPosition = x;
		this.yDisplayPosition = y;
	}

	public ItemStack getStack() {
		return inventory.func_70301_a(slotIndex);
	}

	public void putStack(ItemStack stack) {
		inventory.func_70299_a(slotIndex, stack);
		inventory.func_70296_d();
	}

	public ItemStack decrStackSize(int amount) {
		return inventory.func_70298_a(slotIndex, amount);
	}
}
