/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/** Draws a world's entities through the registered renderers and keeps what it drew last. */
public class RenderManager {
	public float field_78735_i, field_78732_j;
	public final Map<Class<? extends Entity>, Render> renderers = new HashMap<Class<? extends Entity>, Render>();
	public final List<Entity> rendered = new ArrayList<Entity>();

	/** Draws every entity of the world seen from the viewer; a player only when RenderPlayerEvent.Pre is not cancelled. */
	public void renderEntities(World world, Entity viewer, float partialTicks) {
		rendered.clear();
		field_78735_i = viewer.field_70177_z;
		field_78732_j = viewer.field_70125_A;
		for (Entity e : new ArrayList<Entity>(world.field_72996_f)) {
			if (e instanceof EntityPlayer) {
				if (!MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre((EntityPlayer) e, partialTicks)))
					rendered.add(e);
				continue;
			}
			Render r = renderers.get(e.getClass());
			if (r != null) {
				r.func_76986_a(e, e.field_70165_t - viewer.field_70165_t, e.field_70163_u - viewer.field_70163_u, e.field_70161_v - viewer.field_70161_v, e.field_70177_z, partialTicks);
				rendered.add(e);
			}
		}
	}
}
