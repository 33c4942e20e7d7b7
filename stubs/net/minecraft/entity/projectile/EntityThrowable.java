/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Moves by its motion each update. On the way it calls func_70184_a for the first non-air block it
 * reaches, or for a player other than its thrower whose box it enters.
 */
public abstract class EntityThrowable extends Entity {
	public EntityThrowable(World world) {
		super(world);
		width = 0.25F;
		field_70131_O = 0.25F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		double length = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
		int steps = Math.max(1, (int) Math.ceil(length / 0.1));
		MovingObjectPosition hit = null;
		for (int i = 1; i <= steps && hit == null; i++) {
			double x = field_70165_t + field_70159_w * i / steps, y = field_70163_u + field_70181_x * i / steps, z = field_70161_v + field_70179_y * i / steps;
			BlockPos pos = new BlockPos(x, y, z);
			if (!field_70170_p.func_175623_d(pos))
				hit = new MovingObjectPosition(pos);
			for (EntityPlayer player : field_70170_p.field_73010_i)
				if (hit == null && player != func_85052_h() && !player.field_70128_L && player.func_70046_E().contains(x, y, z))
					hit = new MovingObjectPosition(player);
		}
		func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		field_70181_x -= func_70185_h();
		if (hit != null)
			func_70184_a(hit);
	}

	/** The thrower. */
	public EntityLivingBase func_85052_h() {
		return null;
	}

	/** Gravity per update. */
	protected float func_70185_h() {
		return 0.03F;
	}

	/** Called on impact. */
	protected abstract void func_70184_a(MovingObjectPosition hit);
}
