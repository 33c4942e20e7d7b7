/*
 * Routes damage to players into profile health where field_72995_K is false. API damage passes
 * through with its prefix stripped, and any other damage is canceled and applied to the profile
 * instead.
 */
package de.gartetra.fanapi.hook;

import de.gartetra.fanapi.PlayerProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HookLivingHurt {
  @SubscribeEvent
  public void livingHurt(LivingHurtEvent e) {
    Entity entity = e.entity;
    World world = entity.field_70170_p;

    if (!world.field_72995_K && entity instanceof EntityPlayer) {
      EntityPlayer playerEntity = (EntityPlayer) entity;
      DamageSource source = e.source;

      // damage dealt by the api itself is prefixed; strip the prefix and let it through
      if (source.field_76373_n.startsWith("fanapi-")) {
        // Cutting "fanapi".length() + 1 = 7 characters also removes the hyphen, so fanapi-fire
        // becomes fire.
        source.field_76373_n = source.field_76373_n.substring("fanapi".length() + 1);
      } else {
        e.setCanceled(true);
        PlayerProfile playerProfile = PlayerProfile.getProfile(playerEntity);
        // The amount is scaled by 10, so 2.0 incoming damage becomes 20.0 profile damage.
        playerProfile.inflictDirectDamageHealth(e.ammount * 10.0F, true);
      }
    }
  }
}
