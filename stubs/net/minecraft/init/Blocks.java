/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block field_150350_a = Block.register("minecraft:air", new Block(Material.field_151579_a));
	public static final Block field_150348_b = Block.register("minecraft:stone", new Block(Material.field_151576_e));
	public static final Block field_150357_h = Block.register("minecraft:bedrock", new Block(Material.field_151576_e).func_149722_s());
	public static final Block field_150343_Z = Block.register("minecraft:obsidian", new Block(Material.field_151576_e));
	public static final Block field_150484_ah = Block.register("minecraft:diamond_block", new Block(Material.field_151573_f));
}
