/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Entity {
	private static int nextId;

	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public float width = 0.6F;
	public float field_70131_O = 1.8F;
	public boolean field_70128_L;
	public boolean invisible;
	public int fireTicks;
	private final int entityId = nextId++;
	private final DataWatcher dataWatcher = new DataWatcher();
	private NBTTagCompound entityData;

	public Entity(World world) {
		field_70170_p = world;
		func_70088_a();
	}

	/** Sets up the data watcher. */
	protected void func_70088_a() {
	}

	/** Entity id. */
	public int func_145782_y() {
		return entityId;
	}

	/** Name. */
	public String func_70005_c_() {
		return getClass().getSimpleName();
	}

	/** Persistent data kept with the entity. */
	public NBTTagCompound getEntityData() {
		if (entityData == null)
			entityData = new NBTTagCompound();
		return entityData;
	}

	public DataWatcher func_70096_w() {
		return dataWatcher;
	}

	/** Update: remembers the previous position; below the world the entity is killed. */
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		if (field_70163_u < -64)
			func_70106_y();
	}

	/** Eye height. */
	public float func_70047_e() {
		return field_70131_O * 0.85F;
	}

	/** Look vector from yaw and pitch. */
	public Vec3 func_70040_Z() {
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/** Look vector at partial ticks. */
	public Vec3 func_70676_i(float partialTicks) {
		return func_70040_Z();
	}

	/** Bounding box. */
	public AxisAlignedBB func_70046_E() {
		return new AxisAlignedBB(field_70165_t - width / 2, field_70163_u, field_70161_v - width / 2, field_70165_t + width / 2, field_70163_u + field_70131_O, field_70161_v + width / 2);
	}

	/** Can see the other entity: no block between the eyes. */
	public boolean func_70685_l(Entity other) {
		return field_70170_p.func_72901_a(new Vec3(field_70165_t, field_70163_u + func_70047_e(), field_70161_v), new Vec3(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v), false) == null;
	}

	/** Sets on fire for the seconds. */
	public void func_70015_d(int seconds) {
		fireTicks = Math.max(fireTicks, seconds * 20);
	}

	/** Moves to the position and updates the previous one. */
	public void func_70634_a(double x, double y, double z) {
		func_70107_b(x, y, z);
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
	}

	/** Sets the position. */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	/** Sets the rotation. */
	public void func_70101_b(float yaw, float pitch) {
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	/** Sets invisible. */
	public void func_82142_c(boolean invisible) {
		this.invisible = invisible;
	}

	/** Sets dead. */
	public void func_70106_y() {
		field_70128_L = true;
	}

	/** Reads the entity's own data. */
	public void func_70037_a(NBTTagCompound nbt) {
	}

	/** Writes the entity's own data. */
	public void func_70014_b(NBTTagCompound nbt) {
	}
}
