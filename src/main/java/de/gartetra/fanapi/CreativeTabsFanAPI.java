/*
 * Creative tab whose icon is the Item that Item.func_150898_a returns for FanAPI.blockGods.
 */
package de.gartetra.fanapi;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class CreativeTabsFanAPI extends CreativeTabs {

	public CreativeTabsFanAPI(String label) {
		super(label);
	}

	@Override
	public Item func_78016_d() {
		return Item.func_150898_a(FanAPI.blockGods);
	}
}
