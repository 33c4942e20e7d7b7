/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
	public final EntityPlayer player;
	public ItemStack[] field_70462_a = new ItemStack[36];
	public int currentItem;

	public InventoryPlayer(EntityPlayer player) {
		this.player = player;
	}

	/** The held stack. */
	public ItemStack func_70448_g() {
		return field_70462_a[currentItem];
	}

	/** Takes one of the item from the first slot holding it. */
	public boolean func_146026_a(Item item) {
		for (int i = 0; i < field_70462_a.length; i++) {
			ItemStack s = field_70462_a[i];
			if (s != null && s.func_77973_b() == item) {
				if (--s.field_77994_a <= 0)
					field_70462_a[i] = null;
				return true;
			}
		}
		return false;
	}

	/** Puts the stack into the first empty slot. */
	public boolean add(ItemStack stack) {
		for (int i = 0; i < field_70462_a.length; i++)
			if (field_70462_a[i] == null) {
				field_70462_a[i] = stack;
				return true;
			}
		return false;
	}

	@Override
	public int func_70302_i_() {
		return field_70462_a.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return field_70462_a[index];
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack s = field_70462_a[index];
		if (s == null)
			return null;
		if (s.field_77994_a <= count) {
			field_70462_a[index] = null;
			return s;
		}
		s.field_77994_a -= count;
		return new ItemStack(s.func_77973_b(), count, s.func_77952_i());
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		field_70462_a[index] = stack;
	}
}
