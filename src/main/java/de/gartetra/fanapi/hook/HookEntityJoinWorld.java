/*
 * When a player entity joins a world where field_72995_K is false, fetches that player's profile.
 * It then sends a PacketStats built from the player to the dimension whose id is
 * world.field_73011_w.func_177502_q().
 */
package de.gartetra.fanapi.hook;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.network.NetworkHandler;
import de.gartetra.fanapi.network.packet.PacketStats;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HookEntityJoinWorld {
  @SubscribeEvent
  public void entityJoinWorld(EntityJoinWorldEvent e) {
    World world = e.world;

    if (!world.field_72995_K && e.entity != null && e.entity instanceof EntityPlayer) {
      EntityPlayer playerEntity = (EntityPlayer) e.entity;
      // The returned profile is unused; the call is made for whatever getProfile does before the
      // stats are sent.
      PlayerProfile.getProfile(playerEntity);
      NetworkHandler.sendPacketToDimension(new PacketStats(playerEntity), world.field_73011_w.func_177502_q());
    }
  }
}
