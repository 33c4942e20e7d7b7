package de.gartetra.fanapi.client.renderer;

import de.gartetra.fanapi.EntityAbility;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Renders an EntityAbility with the fanapi particle texture; any other entity type fails the cast
 * below.
 */
public class RenderAbility extends Render {

	public RenderAbility(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		GlStateManager.func_179118_c();
		GlStateManager.func_179140_f();
		GlStateManager.func_179134_v();
		func_180548_c(entity);
		
		// If the cast or particle drawing throws, the error is printed and the GL calls after the
		// try still run.
		try {
			renderParticles((EntityAbility) entity, x, y, z);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		
		GlStateManager.func_179141_d();
		GlStateManager.func_179145_e();
		
		super.func_76986_a(entity, x, y, z, yaw, partialTicks);
	}

	public void renderParticles(EntityAbility entity, double x, double y, double z) {
		Tessellator tessellator = Tessellator.func_178181_a();
	    WorldRenderer worldrenderer = tessellator.func_178180_c();
	    
	    // DataWatcher slots 10-12 hold the particle colour
	    float r = entity.func_70096_w().func_111145_d(10);
	    float g = entity.func_70096_w().func_111145_d(11);
	    float b = entity.func_70096_w().func_111145_d(12);
	    
	    // The emitter is drawn first, then given this frame's position and updated. Reordering
	    // changes which state the drawn frame shows.
	    entity.particleEmitter.draw(field_76990_c, tessellator, worldrenderer, r, g, b);
	    
	    entity.particleEmitter.setLocation(x, y, z);
		
	    entity.particleEmitter.update();
		
	    GlStateManager.func_179117_G();
	    
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("fanapi:textures/entity/particle.png");
	}

}
