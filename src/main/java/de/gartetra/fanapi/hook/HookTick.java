package de.gartetra.fanapi.hook;

import de.gartetra.fanapi.PlayerProfile;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Ticks the profiles once per tick, at its start: the server profiles on server ticks, the client
 * profiles on client ticks.
 */
public class HookTick {
	@SubscribeEvent
	public void tick(TickEvent event) {
		if (event.phase != TickEvent.Phase.START)
			return;
		if (event.type == TickEvent.Type.SERVER) {
			PlayerProfile.tickProfiles();
		} else if (event.type == TickEvent.Type.CLIENT) {
			PlayerProfile.tickProfilesClient();
		}
	}
}
