/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
	public final String label;

	public CreativeTabs(String label) {
		this.label = label;
	}

	/** The icon's item. */
	public abstract Item func_78016_d();

	/** Every stack of the registered items that show in this tab. */
	public List<ItemStack> displayAllItems() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		for (Item item : Item.REGISTRY.values())
			if (item.getCreativeTab() == this)
				item.func_150895_a(item, this, list);
		return list;
	}
}
