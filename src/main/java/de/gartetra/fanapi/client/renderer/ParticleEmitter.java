/*
 * Simulates and draws a cloud of particles from one emitter point. Each update moves every
 * particle by its velocity, adds gravity to its vertical velocity, drops particles whose lifetime
 * has run out, then spawns spawningRate new ones at the current position with random velocities.
 * draw renders each particle as a small textured quad turned toward the camera, tinted with the
 * given colour. Moving the emitter with setLocation before update makes new particles start at the
 * new point, while existing ones keep their own positions.
 */
package de.gartetra.fanapi.client.renderer;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Items;

public class ParticleEmitter {

	public double posX;
	public double posY;
	public double posZ;
	public Random rand = new Random();
	/**
	 * Added to each particle's vertical velocity once per update, so -0.01 lowers motY by 0.01
	 * every update.
	 */
	public double gravity;
	/**
	 * Count of particles added per update call; 0 stops spawning while existing particles run out
	 * their lifetime.
	 */
	public int spawningRate;
	/**
	 * Updates a particle survives: with 20 it is removed in the 20th update after the one that
	 * created it.
	 */
	public int particleLifeTime;
	public ArrayList<Particle> particles;
	public double velocityModifier;

	public ParticleEmitter(int spawningRate, int particleLifeTime, double gravity, double velocityModifier) {
		this(0, 0, 0, spawningRate, particleLifeTime, gravity, velocityModifier);
	}

	public ParticleEmitter(double posX, double posY, double posZ, int spawningRate, int particleLifeTime, double gravity, double velocityModifier) {
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		this.spawningRate = spawningRate;
		this.particleLifeTime = particleLifeTime;
		this.gravity = gravity;
		this.particles = new ArrayList<Particle>();
		this.velocityModifier = velocityModifier;
	}

	public double getVelocityModifier() {
		return velocityModifier;
	}

	public ParticleEmitter setVelocityModifier(double velocityModifier) {
		this.velocityModifier = velocityModifier;
		return this;
	}

	public ParticleEmitter setLocation(double posX, double posY, double posZ) {
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		return this;
	}

	public double getSpawningRate() {
		return spawningRate;
	}

	public ParticleEmitter setSpawningRate(int spawningRate) {
		this.spawningRate = spawningRate;
		return this;
	}

	public double getGravity() {
		return gravity;
	}

	public ParticleEmitter setGravity(double gravity) {
		this.gravity = gravity;
		return this;
	}

	public int getParticleLifeTime() {
		return particleLifeTime;
	}

	public ParticleEmitter setParticleLifeTime(int particleLifeTime) {
		this.particleLifeTime = particleLifeTime;
		return this;
	}

	/**
	 * Each axis gets velocityModifier times a value in [-0.5, 0.5) divided by 120; with
	 * velocityModifier 12 that is up to 0.05 per update either way, as 12 * 0.5 / 120 = 0.05.
	 */
	private Particle generateNewParticle() {
		double randomX = (float) rand.nextDouble() - 0.5f;
		double randomY = (float) rand.nextDouble() - 0.5f;
		double randomZ = (float) rand.nextDouble() - 0.5f;
		double motX = velocityModifier * randomX / 120D;
		double motY = velocityModifier * randomY / 120D;
		double motZ = velocityModifier * randomZ / 120D;
		return new Particle(posX, posY, posZ, motX, motY, motZ, particleLifeTime);
	}

	public void update() {
		for (int i = 0; i < particles.size(); i++) {
			Particle particle = particles.get(i);
			particle.update(0, gravity, 0);
			if (particle.isDestroyed()) {
				// Stepping i back keeps the next particle, which shifts into slot i, from being
				// skipped.
				particles.remove(i);
				i--;
			}
		}

		// New particles are added after the aging pass, so they are not moved or aged until the
		// next update.
		for (int i = 0; i < spawningRate; i++) {
			particles.add(generateNewParticle());
		}
	}

	public void draw(RenderManager renderManager, Tessellator tess, WorldRenderer worldRenderer, float r, float g, float b) {
		GlStateManager.func_179091_B();
		float scale = 0.1f;

		Tessellator tessellator = Tessellator.func_178181_a();
		WorldRenderer buffer = tessellator.func_178180_c();
		TextureAtlasSprite sprite = Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178082_a(Items.field_151059_bz);

		float minU = sprite.func_94209_e();
		float maxU = sprite.func_94212_f();
		float minV = sprite.func_94206_g();
		float maxV = sprite.func_94210_h();

		// A unit quad centered on the particle's origin, corners from -0.5 to 0.5, which the 0.1
		// scale factor shrinks to 0.1 units across.
		final float quadSize = 1;

		final float halfWidth = quadSize / 2.0F;
		final float halfHeight = quadSize / 2.0F;

		for (Particle particle : particles) {
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b((float) particle.posX, (float) particle.posY, (float) particle.posZ);
			// Billboard the quad towards the camera
			GlStateManager.func_179114_b(180.0f - renderManager.field_78735_i, 0.0f, 1.0f, 0.0f);
			GlStateManager.func_179114_b(-renderManager.field_78732_j, 1.0f, 0.0f, 0.0f);
			GlStateManager.func_179152_a(scale, scale, scale);
			buffer.func_178970_b();
			buffer.func_178980_d(0.0f, 1.0f, 0.0f);
			
			// The colour is set for each particle, but every quad in one draw call gets the same
			// r, g, b.
			GlStateManager.func_179124_c(r, g, b);
			
			// Corners run counter-clockwise from bottom-left; the bottom corners take maxV and the
			// top ones minV, so the sprite's minV edge sits at the top of the quad.
			buffer.func_178985_a(0.0F - halfWidth, 0.0F - halfHeight, 0.0D, minU, maxV);
			buffer.func_178985_a(quadSize - halfWidth, 0.0F - halfHeight, 0.0D, maxU, maxV);
			buffer.func_178985_a(quadSize - halfWidth, quadSize - halfHeight, 0.0D, maxU, minV);
			buffer.func_178985_a(0.0F - halfWidth, quadSize - halfHeight, 0.0D, minU, minV);
			
			tessellator.func_78381_a();
			GlStateManager.func_179121_F();
		}

		GlStateManager.func_179101_C();
	}

	/**
	 * State of one particle; its constructor is private, so only the emitter creates particles.
	 */
	public static class Particle {
		public double posX;
		public double posY;
		public double posZ;
		public double motX;
		public double motY;
		public double motZ;
		/**
		 * Updates left to live; isDestroyed turns true once this reaches 0 or less.
		 */
		public int expireTime;

		private Particle(double posX, double posY, double posZ, double motX, double motY, double motZ, int expireTime) {
			this.posX = posX;
			this.posY = posY;
			this.posZ = posZ;
			this.motX = motX;
			this.motY = motY;
			this.motZ = motZ;
			this.expireTime = expireTime;
		}

		public boolean isDestroyed() {
			return expireTime <= 0;
		}

		/**
		 * Position moves by the old velocity before the acceleration x, y, z is added, so a
		 * particle's first step uses its spawn velocity unchanged.
		 */
		public void update(double x, double y, double z) {
			posX += motX;
			posY += motY;
			posZ += motZ;
			motX += x;
			motY += y;
			motZ += z;
			expireTime--;
		}
	}

}
