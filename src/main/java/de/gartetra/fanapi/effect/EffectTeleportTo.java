/*
 * Moves the origin player, either onto the target player's coordinates or onto a given block
 * position.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectTeleportTo extends Effect {
  public int time;

  public EffectTeleportTo(int priority) {
    super(priority);
  }

  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin, EntityPlayer target) {
    origin.func_70634_a(target.field_70165_t, target.field_70163_u, target.field_70161_v);
  }

  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin, int x, int y, int z) {
    // The y + 1 puts the origin one block above the given block, so a block at (5, 64, 5) sends it
    // to (5, 65, 5).
    origin.func_70634_a(x, y + 1, z);
  }
}
