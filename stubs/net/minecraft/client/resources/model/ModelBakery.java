/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;

public class ModelBakery {
	/** The model names declared for each item. */
	public static final Map<Item, List<String>> variants = new HashMap<Item, List<String>>();

	public static void addVariantName(Item item, String... names) {
		if (!variants.containsKey(item))
			variants.put(item, new ArrayList<String>());
		for (String n : names)
			variants.get(item).add(n);
	}
}
