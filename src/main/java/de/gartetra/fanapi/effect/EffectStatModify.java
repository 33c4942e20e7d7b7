package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;
import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Applies modifier to the named stat of the target player using the operation type.
 */
public class EffectStatModify extends Effect {
  public double modifier;
  public EnumOperationType type;
  public String statName;

  public EffectStatModify(int priority, double modifier, EnumOperationType type, String statName) {
    super(priority);
    this.modifier = modifier;
    this.type = type;
    this.statName = statName;
  }

  @Override
  public void executeEffect(Collection collection, World world, EntityPlayer origin, EntityPlayer target) {
    PlayerProfile playerProfile = PlayerProfile.getProfile(target);
    // The profile's own base stats, not the working stats of getStats, which also hold the buffs'
    // and items' stats and would keep them for good once written back.
    Stats currentStats = playerProfile.getStatsClient();
    currentStats.modifyStat(this.statName, this.modifier, this.type);
    playerProfile.overrideStats(currentStats);
  }
}
