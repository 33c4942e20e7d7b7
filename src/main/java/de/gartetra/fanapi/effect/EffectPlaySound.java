/*
 * Plays a configured sound either at a target player or at a block position, passing 3.0F and 1.0F
 * as the two trailing arguments in both cases.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectPlaySound extends Effect {
  public String sound;

  public EffectPlaySound(int priority, String sound) {
    super(priority);
    this.sound = sound;
  }

  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin, EntityPlayer target) {
    world.func_72956_a(target, this.sound, 3.0F, 1.0F);
  }

  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin, int x, int y, int z) {
    // Half a block is added to each coordinate, so block (4, 70, -2) gives (4.5, 70.5, -1.5).
    world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, this.sound, 3.0F, 1.0F);
  }
}
