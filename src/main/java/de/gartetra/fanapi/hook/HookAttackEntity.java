/*
 * Turns one player's attack on another into profile-based damage. Where field_72995_K is false, an
 * attack allowed by mayPerformAttack builds a Damage from the attacker's total attack damage,
 * marks it as the active action, records the target and sends ATTACK_PERFORMING. Only if no
 * listener cancels is the action reset, the attack recorded, the damage inflicted on the target's
 * profile and ATTACK_PERFORMED sent. Where the flag is true, the hook only records the attack and
 * sets up the swing animation.
 */
package de.gartetra.fanapi.hook;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.client.renderer.SwingRenderer;
import de.gartetra.fanapi.damage.Damage;
import de.gartetra.fanapi.damage.EnumDamageType;
import de.gartetra.fanapi.profileaction.EnumProfileActionType;
import de.gartetra.fanapi.profileaction.ProfileActionDamage;
import de.gartetra.fanapi.trigger.activation.ActivationDamage;
import de.gartetra.fanapi.trigger.activation.ActivationEntityPlayer;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HookAttackEntity {
  @SubscribeEvent
  public void attackEntity(AttackEntityEvent e) {
    EntityPlayer player = e.entityPlayer;
    World world = player.field_70170_p;

    if (!world.field_72995_K && player != null && e.target != null && e.target instanceof EntityPlayer) {
      PlayerProfile playerProfile = PlayerProfile.getProfile(player);
      if (playerProfile.mayPerformAttack()) {
        EntityPlayer target = (EntityPlayer) e.target;
        PlayerProfile targetProfile = PlayerProfile.getProfile(target);
        Damage damage = new Damage(player, target, EnumDamageType.NORMAL, playerProfile.getStats().getTotalAttackDamage());
        // The action is marked active and ATTACK_PERFORMING is sent before any damage, so a
        // listener can cancel the attack or change the damage that is inflicted.
        playerProfile.setActionActive(new ProfileActionDamage(EnumProfileActionType.ATTACK_PERFORMING, damage));
        playerProfile.targetMap.addTarget("attacking", targetProfile, 1);
        playerProfile.sendActivation(new ActivationDamage(world, player, EnumActivationType.ATTACK_PERFORMING, damage));

        // On cancellation the action is not reset, no damage is inflicted and no ATTACK_PERFORMED
        // is sent, yet the event below is still canceled.
        if (!playerProfile.isActionCanceled()) {
          playerProfile.resetAction();
          playerProfile.performedAttack();
          targetProfile.inflictDamage(damage);
          playerProfile.sendActivation(new ActivationEntityPlayer(world, player, EnumActivationType.ATTACK_PERFORMED, target));
        }

      }

      // The event is canceled for every player target on this side, even when mayPerformAttack
      // refused. This keeps the game's own attack handling from running alongside the profile
      // path.
      e.setCanceled(true);
    }

    if (world.field_72995_K && player != null && e.target != null && e.target instanceof EntityPlayer) {
      PlayerProfile playerProfile = PlayerProfile.getProfile(player);

      // The same gate applies on this side, but it only drives the attack record and the swing,
      // never damage.
      if (playerProfile.mayPerformAttack()) {
        playerProfile.performedAttack();
        SwingRenderer.setUpPlayerSwing(player);
      }
    }
  }
}
