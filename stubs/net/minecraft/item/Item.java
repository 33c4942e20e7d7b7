/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Item {
	/** Items by registry name, in registration order. */
	public static final Map<String, Item> REGISTRY = new LinkedHashMap<String, Item>();
	private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();

	public String registryName;
	private String unlocalizedName;
	private int maxStackSize = 64;
	private boolean hasSubtypes;
	private int maxDamage;
	private boolean canRepair = true;
	protected CreativeTabs tabToDisplayOn;

	/** Sets the unlocalized name. */
	public Item func_77655_b(String name) {
		unlocalizedName = name;
		return this;
	}

	/** Sets the max stack size. */
	public Item func_77625_d(int size) {
		maxStackSize = size;
		return this;
	}

	/** Sets whether metadata makes subtypes. */
	public Item func_77627_a(boolean subtypes) {
		hasSubtypes = subtypes;
		return this;
	}

	/** Sets the max damage. */
	public Item func_77656_e(int damage) {
		maxDamage = damage;
		return this;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public Item setNoRepair() {
		canRepair = false;
		return this;
	}

	/** Sets the creative tab. */
	public Item func_77637_a(CreativeTabs tab) {
		tabToDisplayOn = tab;
		return this;
	}

	public CreativeTabs getCreativeTab() {
		return tabToDisplayOn;
	}

	/** Right click with the stack in hand. */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		return stack;
	}

	/** Each tick for every stack in an inventory. */
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
	}

	/** Used on a block; true when something happened. */
	public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		return false;
	}

	/** The stacks this item shows in a creative tab. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void func_150895_a(Item item, CreativeTabs tab, List subItems) {
		subItems.add(new ItemStack(item, 1, 0));
	}

	/** The item of a block. */
	public static Item func_150898_a(Block block) {
		if (block == null)
			return null;
		Item item = BLOCK_ITEMS.get(block);
		if (item == null) {
			BLOCK_ITEMS.put(block, item = new ItemBlock(block));
			if (block.registryName != null)
				register(block.registryName, item);
		}
		return item;
	}

	public static Item register(String name, Item item) {
		item.registryName = name;
		REGISTRY.put(name, item);
		return item;
	}
}
