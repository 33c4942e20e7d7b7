/*
 * Changes the mana of the target player's profile by a fixed modifier, using one of the
 * EnumOperationType operations. Only the player-target overload is overridden here, and the origin
 * player plays no part in the result.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectManaModify extends Effect {

  public double modifier;
  public EnumOperationType type;

  public EffectManaModify(int priority, double modifier, EnumOperationType type) {
    super(priority);
    this.modifier = modifier;
    this.type = type;
  }

  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin,
                            EntityPlayer target) {
    PlayerProfile playerProfile = PlayerProfile.getProfile(target);
    playerProfile.modifyMana(this.modifier, this.type);
  }
}
