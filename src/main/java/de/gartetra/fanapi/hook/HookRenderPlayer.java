/*
 * Before a player renders, calls func_82142_c(true) and cancels the render when the profile stats
 * report invisible, and otherwise calls func_82142_c(false). The flag is thus set again from the
 * stats on each render event.
 */
package de.gartetra.fanapi.hook;

import de.gartetra.fanapi.PlayerProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HookRenderPlayer {

  @SubscribeEvent
  public void renderPlayer(RenderPlayerEvent.Pre event) {
    EntityPlayer player = event.entityPlayer;
    PlayerProfile profile = PlayerProfile.getProfile(player);
    if (profile.getStats().isInvisible()) {
      player.func_82142_c(true);
      event.setCanceled(true);
    } else {
      player.func_82142_c(false);
    }
  }
}
