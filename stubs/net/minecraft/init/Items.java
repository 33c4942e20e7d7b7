/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151043_k = Item.register("minecraft:gold_ingot", new Item());
	public static final Item field_151045_i = Item.register("minecraft:diamond", new Item());
	public static final Item field_151079_bi = Item.register("minecraft:ender_pearl", new Item());
	public static final Item field_151055_y = Item.register("minecraft:stick", new Item());
	public static final Item field_151059_bz = Item.register("minecraft:fire_charge", new Item());
}
