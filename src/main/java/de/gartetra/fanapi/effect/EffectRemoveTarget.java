/*
 * When the effect hits a player, removes the entry stored under key from the origin player's
 * target map, not the target's. So whichever player is hit, the same key is cleared on the caster.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectRemoveTarget extends Effect {

  public String key;

  public EffectRemoveTarget(int priority, String key) {
    super(priority);
    this.key = key;
  }

  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin,
                            EntityPlayer target) {
    PlayerProfile executer = PlayerProfile.getProfile(origin);
    executer.targetMap.removeTarget(this.key);
  }

  /**
   * Block-position activations leave the target map untouched.
   */
  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin, int x, int y,
                            int z) {

  }
}
