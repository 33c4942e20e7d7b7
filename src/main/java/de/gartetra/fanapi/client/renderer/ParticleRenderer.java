/*
 * Keeps a shared static list of ParticleHelper objects and, at the start of each render tick,
 * draws and updates each one, dropping it once its life count reaches its lifeTime.
 */
package de.gartetra.fanapi.client.renderer;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ParticleRenderer {

	public static ArrayList<ParticleHelper> list = new ArrayList<ParticleHelper>();
	
	public ParticleRenderer() {

	}

	@SubscribeEvent
	public void renderWorld(TickEvent event) {
		if (event.phase == TickEvent.Phase.START && event.type == TickEvent.Type.RENDER) {
			this.render();
		}
	}
	
	public void render() {
		// Finished helpers are collected first and removed after the loop, as removing from list
		// inside the for-each would throw ConcurrentModificationException.
		ArrayList<ParticleHelper> remove = new ArrayList<ParticleHelper>();
		for(ParticleHelper helper : list) {
			// life rises before drawing, so a lifeTime of 3 gives three drawAndUpdate calls.
			helper.life++;
			helper.drawAndUpdate(Minecraft.func_71410_x().func_175598_ae(), Tessellator.func_178181_a(), Tessellator.func_178181_a().func_178180_c(), helper.r, helper.g, helper.b);
			if(helper.life >= helper.lifeTime) {
				remove.add(helper);
			}
		}
		for(ParticleHelper helper : remove) {
			list.remove(helper);
		}
	}
}
