/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Block {
	/** Blocks by registry name, "minecraft:stone" or "<modid>:<name>". */
	public static final Map<String, Block> REGISTRY = new HashMap<String, Block>();

	public final Material material;
	public String registryName;
	public String unlocalizedName;
	public float hardness, resistance;
	public CreativeTabs creativeTab;

	public Block(Material material) {
		this.material = material;
	}

	/** Sets the hardness. */
	public Block func_149711_c(float hardness) {
		this.hardness = hardness;
		return this;
	}

	/** Sets the resistance. */
	public Block func_149752_b(float resistance) {
		this.resistance = resistance;
		return this;
	}

	/** Sets the unlocalized name. */
	public Block func_149663_c(String name) {
		unlocalizedName = name;
		return this;
	}

	/** Makes the block unbreakable. */
	public Block func_149722_s() {
		return func_149711_c(-1.0F);
	}

	/** Sets the creative tab. */
	public Block func_149647_a(CreativeTabs tab) {
		creativeTab = tab;
		return this;
	}

	/** Activated by a player's right click; true when handled. */
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
		return false;
	}

	/** The item dropped when broken. */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}

	/** The default state. */
	public IBlockState func_176223_P() {
		return func_176203_a(0);
	}

	/** The state for a metadata value. */
	public IBlockState func_176203_a(final int meta) {
		return new IBlockState() {
			public Block func_177230_c() {
				return Block.this;
			}

			public int getMeta() {
				return meta;
			}
		};
	}

	/** Block by name: "stone", "minecraft:stone" or a registered "<modid>:<name>". */
	public static Block func_149684_b(String name) {
		return REGISTRY.get(name.contains(":") ? name : "minecraft:" + name);
	}

	/** The break path: removes the block and returns whether it broke. */
	public boolean removedByPlayer(World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
		return world.func_175698_g(pos);
	}

	public static <B extends Block> B register(String name, B block) {
		block.registryName = name;
		REGISTRY.put(name, block);
		return block;
	}
}
