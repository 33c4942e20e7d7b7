/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public interface IInventory {
	/** Size. */
	int func_70302_i_();

	/** Stack in slot. */
	ItemStack func_70301_a(int index);

	/** Takes up to count from the slot. */
	ItemStack func_70298_a(int index, int count);

	/** Sets the slot. */
	void func_70299_a(int index, ItemStack stack);

	/** Removes the slot's stack when the GUI closes. */
	default ItemStack func_70304_b(int index) {
		return null;
	}

	/** Stack limit. */
	default int func_70297_j_() {
		return 64;
	}

	default void func_70296_d() {
	}

	/** Usable by the player. */
	default boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	/** Opened by a player. */
	default void func_174889_b(EntityPlayer player) {
	}

	/** Closed by a player. */
	default void func_174886_c(EntityPlayer player) {
	}

	/** Valid for automation into the slot. */
	default boolean func_94041_b(int index, ItemStack stack) {
		return true;
	}

	/** Field by id. */
	default int func_174887_a_(int id) {
		return 0;
	}

	default void func_174885_b(int id, int value) {
	}

	/** Field count. */
	default int func_174890_g() {
		return 0;
	}

	/** Clears. */
	default void func_174888_l() {
	}

	/** Name. */
	default String func_70005_c_() {
		return "container.inventory";
	}

	/** Has a custom name. */
	default boolean func_145818_k_() {
		return false;
	}

	/** Display name. */
	default IChatComponent func_145748_c_() {
		return new ChatComponentText(func_70005_c_());
	}
}
