/*
 * Projectile launched for an owning player that carries an array of Collections; when it hits
 * something it records the hit, binds each collection's DetectorEntityHit to itself and sends each
 * non-null collection an ENTITY_HIT Activation. The full constructor places it at the owner's
 * position raised by func_70047_e and scales the owner's look vector by speed into field_70159_w,
 * field_70181_x and field_70179_y. The world-only constructor leaves owner and collections null,
 * and both NBT hooks call func_70106_y.
 */
package de.gartetra.fanapi;

import de.gartetra.fanapi.client.renderer.ParticleEmitter;
import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.detector.Detector;
import de.gartetra.fanapi.detector.DetectorEntityHit;
import de.gartetra.fanapi.trigger.activation.Activation;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityAbility extends EntityThrowable {

	public ParticleEmitter particleEmitter = new ParticleEmitter(8, 10, 0.0, 10.0);
	public EntityPlayer owner;
	public Collection[] collections;
	public double speed;
	public int speedint; 
	public double size;
	public MovingObjectPosition hit = null;

	public EntityAbility(final World world) {
		super(world);
		// Slots 10 to 12 default to 1, 0 and 0 here, while the full constructor fills them with r,
		// g and b cast to float.
		func_70096_w().func_75682_a(10, 1.0f);
		func_70096_w().func_75682_a(11, 0.0f);
		func_70096_w().func_75682_a(12, 0.0f);
	}

	public EntityAbility(final World world, final EntityPlayer entityPlayer, final Collection[] collections, final double speed, final double size, final double r, final double g, final double b) {
		super(world);
		owner = entityPlayer;
		this.collections = collections;
		this.speed = speed;
		// Truncated speed plus one, e.g. 2.7 gives 3 and 2.0 also gives 3.
		speedint = (int)this.speed + 1;
		this.size = size;
		func_70107_b(owner.field_70165_t, owner.field_70163_u + owner.func_70047_e(), owner.field_70161_v);
		func_70101_b(owner.field_70177_z, owner.field_70125_A);
		final Vec3 vec = owner.func_70040_Z().func_72432_b();
		field_70159_w = vec.field_72450_a * speed;
		field_70181_x = vec.field_72448_b * speed;
		field_70179_y = vec.field_72449_c * speed;
		func_70096_w().func_75682_a(10, (float) r);
		func_70096_w().func_75682_a(11, (float) g);
		func_70096_w().func_75682_a(12, (float) b);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
	}
	
	/**
	 * Built at the origin, not at the entity's position, from half of size on each axis; size 2
	 * passes 1.0.
	 */
	public AxisAlignedBB getAABB() {
		return new AxisAlignedBB(0, 0, 0, 0, 0, 0).func_72314_b(size * 0.5, size * 0.5, size * 0.5);
	}
	
	@Override
	protected void func_70088_a() {
		
	}
	
	@Override
	public void func_70037_a(final NBTTagCompound tagCompund) {
		func_70106_y();
	}

	@Override
	public void func_70014_b(final NBTTagCompound tagCompound) {
		func_70106_y();
	}

	@Override
	protected float func_70185_h() {
		return 0;
	}
	
	@Override
	protected void func_70184_a(final MovingObjectPosition mob) {
		// Stored in the public field hit, which stays null until the first impact.
		hit = mob;
		// Binds each collection's DetectorEntityHit to this entity, the one that hit, as the detectors
		// are shared by every projectile of the item. Null detectors are skipped.
		if (collections != null) {
			for (final Collection c: collections) {
				if (c != null) {
					for (final Detector d: c.detectors) {
						if (d != null && d instanceof DetectorEntityHit) {
							((DetectorEntityHit) d).setEntity(this);
						}
					}
					// Detectors are bound before activationReceived is called, so they already
					// hold this entity when the activation is handled; the entity passes itself as
					// the second argument.
					c.activationReceived(new Activation(field_70170_p, owner, EnumActivationType.ENTITY_HIT), this);
				}
			}
		}
	}
	
	/**
	 * Returns owner, which is null for an entity built by the world-only constructor.
	 */
	@Override
	public EntityLivingBase func_85052_h() {
		return owner;
	}
	
}
