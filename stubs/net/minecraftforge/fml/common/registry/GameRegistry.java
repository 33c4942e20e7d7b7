/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
	/** The mod being loaded; its id prefixes the names it registers. */
	public static String activeModId = "minecraft";
	public static final List<Recipe> recipes = new ArrayList<Recipe>();
	private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();

	/** A recipe: its output and its ingredients (for a shaped one the 3x3 grid, row by row). */
	public static class Recipe {
		public final ItemStack output;
		public final boolean shaped;
		public final List<Item> ingredients;

		Recipe(ItemStack output, boolean shaped, List<Item> ingredients) {
			this.output = output;
			this.shaped = shaped;
			this.ingredients = ingredients;
		}
	}

	private static Item item(Object o) {
		return o instanceof Block ? Item.func_150898_a((Block) o) : o instanceof ItemStack ? ((ItemStack) o).func_77973_b() : (Item) o;
	}

	public static Block registerBlock(Block block, String name) {
		Block.register(activeModId + ":" + name, block);
		Item.func_150898_a(block);
		return block;
	}

	public static Item registerItem(Item item, String name) {
		return Item.register(activeModId + ":" + name, item);
	}

	public static void registerTileEntity(Class<? extends TileEntity> c, String id) {
		TileEntity.ID_TO_CLASS.put(id, c);
		TileEntity.CLASS_TO_ID.put(c, id);
	}

	/** Shaped: pattern rows, then character and item pairs. */
	public static void addRecipe(ItemStack output, Object... params) {
		List<String> rows = new ArrayList<String>();
		Map<Character, Item> keys = new HashMap<Character, Item>();
		for (int i = 0; i < params.length; i++)
			if (params[i] instanceof String)
				rows.add((String) params[i]);
			else
				keys.put((Character) params[i], item(params[++i]));
		List<Item> grid = new ArrayList<Item>(Arrays.asList(new Item[9]));
		for (int r = 0; r < rows.size(); r++)
			for (int c = 0; c < rows.get(r).length(); c++)
				grid.set(r * 3 + c, keys.get(rows.get(r).charAt(c)));
		recipes.add(new Recipe(output, true, grid));
	}

	public static void addShapelessRecipe(ItemStack output, Object... params) {
		List<Item> items = new ArrayList<Item>();
		for (Object o : params)
			items.add(item(o));
		recipes.add(new Recipe(output, false, items));
	}

	public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
		worldGenerators.add(generator);
	}

	/** Populates a chunk: every registered generator runs for it. */
	public static void generateWorld(int chunkX, int chunkZ, World world, long seed) {
		for (IWorldGenerator g : worldGenerators)
			g.generate(new Random(seed ^ (chunkX * 341873128712L + chunkZ * 132897987541L)), chunkX, chunkZ, world, null, null);
	}
}
