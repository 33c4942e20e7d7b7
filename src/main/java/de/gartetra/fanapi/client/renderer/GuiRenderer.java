/*
 * Forge overlay handler that cancels the health element and draws the health bar, mana bar and
 * stat column on the experience overlay event.
 */
package de.gartetra.fanapi.client.renderer;

import de.gartetra.fanapi.client.gui.GuiHealth;
import de.gartetra.fanapi.client.gui.GuiMana;
import de.gartetra.fanapi.client.gui.GuiStats;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GuiRenderer {
	public GuiHealth guiHealth = new GuiHealth();
	public GuiMana guiMana = new GuiMana();
	public GuiStats guiStats = new GuiStats();

	public GuiRenderer() {

	}

	@SubscribeEvent
	public void renderGameOverlay(RenderGameOverlayEvent event) {
		if (event.type == RenderGameOverlayEvent.ElementType.HEALTH) {
			event.setCanceled(true);
		} else {
			// Cancelable events are skipped, so drawing happens only on a non-cancelable
			// EXPERIENCE event; every other element type returns here.
			if (event.isCancelable() || event.type != RenderGameOverlayEvent.ElementType.EXPERIENCE) {
				return;
			}
			this.guiHealth.drawHealth(event);
			this.guiMana.drawMana(event);
			this.guiStats.drawStats(event);
		}
	}
}
