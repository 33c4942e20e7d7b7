/*
 * Places a named block at an offset from either a target player's position or a given block
 * position. The name is resolved through Block.func_149684_b on each call, and an unknown name
 * ends the effect with no change. Both overloads use the same rule: the block is written when the
 * current block is Blocks.field_150350_a, or when replace is true and the current block is neither
 * Blocks.field_150357_h nor Blocks.field_150343_Z.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class EffectSetBlock extends Effect {

  public BlockPos offset;
  public boolean replace;
  public String block;

  public EffectSetBlock(int priority, BlockPos offset, boolean replace, String block) {
    super(priority);
    this.offset = offset;
    this.replace = replace;
    this.block = block;
  }

  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin,
                            EntityPlayer target) {
    Block block = Block.func_149684_b(this.block);

    if (block == null) {
      return;
    }

    // The player's coordinates are doubles, so the offset is added before the BlockPos is built; a
    // target at x 10.5 with offset x 2 yields 12.5 on that axis.
    BlockPos location = new BlockPos(target.field_70165_t + this.offset.func_177958_n(),
                                     target.field_70163_u + this.offset.func_177956_o(),
                                     target.field_70161_v + this.offset.func_177952_p());

    Block currentBlock = world.func_180495_p(location).func_177230_c();
    if (currentBlock == Blocks.field_150350_a || (this.replace && currentBlock != Blocks.field_150357_h &&
      currentBlock != Blocks.field_150343_Z)) {
      world.func_175656_a(location, block.func_176223_P());
    }

  }

  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin, int x, int y,
                            int z) {
    Block block = Block.func_149684_b(this.block);

    if (block == null) {
      return;
    }

    // Here the offset is added to integer coordinates, so (3, 64, 7) with offset (0, 1, 0) gives
    // (3, 65, 7).
    BlockPos location = new BlockPos(x + this.offset.func_177958_n(),
                                     y + this.offset.func_177956_o(),
                                     z + this.offset.func_177952_p());

    Block currentBlock = world.func_180495_p(location).func_177230_c();
    if (currentBlock == Blocks.field_150350_a || (this.replace && currentBlock != Blocks.field_150357_h &&
      currentBlock != Blocks.field_150343_Z)) {
      world.func_175656_a(location, block.func_176223_P());
    }
  }
}
