package de.gartetra.fanapi.client.renderer;

import de.gartetra.fanapi.FanAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;

/**
 * An emitter with its own lifetime, anchored either to a block or to a player. ParticleRenderer
 * raises life once per render call and drops the helper when life reaches lifeTime.
 */
public class ParticleHelper extends ParticleEmitter {
	public int lifeTime, life = 0;
	public boolean useBlockPos = false;
	public double rposX, rposY, rposZ;
	public EntityPlayer entityPlayer;
	/**
	 * All three colour parts start at 0 until setColor is called.
	 */
	public float r, g, b = 0;

	/**
	 * Block anchor: 0.5 and the offset posX, posY, posZ are added to each coordinate, and
	 * useBlockPos selects this path in drawAndUpdate.
	 */
	public ParticleHelper(double posX, double posY, double posZ, int spawningRate, int particleLifeTime, double gravity, double velocityModifier, int lifeTime, int rposX, int rposY, int rposZ) {
		super(posX, posY, posZ, spawningRate, particleLifeTime, gravity, velocityModifier);
		this.rposX = rposX+0.5D+posX;
		this.rposY = rposY+0.5D+posY;
		this.rposZ = rposZ+0.5D+posZ;
		this.useBlockPos = true;
		this.lifeTime = lifeTime;
	}

	/**
	 * Player anchor: rposX, rposY and rposZ keep the offset posX, posY, posZ, and the emitter
	 * follows the player plus that offset through setLocation on every call.
	 */
	public ParticleHelper(double posX, double posY, double posZ, int spawningRate, int particleLifeTime, double gravity, double velocityModifier, int lifeTime, EntityPlayer entityPlayer) {
		super(posX, posY, posZ, spawningRate, particleLifeTime, gravity, velocityModifier);
		this.rposX = posX;
		this.rposY = posY;
		this.rposZ = posZ;
		this.entityPlayer = entityPlayer;
		this.lifeTime = lifeTime;
	}
	
	public void setColor(float r, float g, float b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	/**
	 * Particles are drawn before update, so the first call draws an empty list. setLocation runs
	 * before update so that new particles spawn at the current anchor plus the offset. With a null
	 * player and no block position, nothing is drawn or updated.
	 */
	public void drawAndUpdate(RenderManager renderManager, Tessellator t, WorldRenderer worldRenderer, float r, float g, float b) {
		if (entityPlayer != null) {
			this.draw(renderManager, t, worldRenderer, r, g, b);
			this.setLocation(entityPlayer.field_70165_t+rposX, entityPlayer.field_70163_u+rposY, entityPlayer.field_70161_v+rposZ);
			this.update();
		}
		if (useBlockPos) {
			this.draw(renderManager, t, worldRenderer, r, g, b);
			this.setLocation(rposX, rposY, rposZ);
			this.update();
		}
	}

	@Override
	public void draw(RenderManager renderManager, Tessellator tess, WorldRenderer worldRenderer, float r, float g, float b) {
		// Logs on every draw call.
		FanAPI.devLog("draw");
		GlStateManager.func_179091_B();
		
		float scale = 0.1f;

		Tessellator tessellator = Tessellator.func_178181_a();
		WorldRenderer buffer = tessellator.func_178180_c();
		TextureAtlasSprite sprite = Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178082_a(Items.field_151059_bz);

		float minU = sprite.func_94209_e();
		float maxU = sprite.func_94212_f();
		float minV = sprite.func_94206_g();
		float maxV = sprite.func_94210_h();

		final float quadSize = 1;

		final float halfWidth = quadSize / 2.0F;
		final float halfHeight = quadSize / 2.0F;

		for (Particle particle : particles) {
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b((float) particle.posX, (float) particle.posY, (float) particle.posZ);
			// Billboard the quad towards the camera
			GlStateManager.func_179114_b(180.0f - renderManager.field_78735_i, 0.0f, 1.0f, 0.0f);
			GlStateManager.func_179114_b(-renderManager.field_78732_j, 1.0f, 0.0f, 0.0f);
			GlStateManager.func_179152_a(scale, scale, scale);
			buffer.func_178970_b();
			buffer.func_178980_d(0.0f, 1.0f, 0.0f);
			
			GlStateManager.func_179124_c(r, g, b);
			
			buffer.func_178985_a(0.0F - halfWidth, 0.0F - halfHeight, 0.0D, minU, maxV);
			buffer.func_178985_a(quadSize - halfWidth, 0.0F - halfHeight, 0.0D, maxU, maxV);
			buffer.func_178985_a(quadSize - halfWidth, quadSize - halfHeight, 0.0D, maxU, minV);
			buffer.func_178985_a(0.0F - halfWidth, quadSize - halfHeight, 0.0D, minU, minV);
			
			tessellator.func_78381_a();
			GlStateManager.func_179121_F();
		}

		GlStateManager.func_179101_C();
	}

}
