/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
	public enum MovingObjectType {
		MISS, BLOCK, ENTITY
	}

	public MovingObjectType field_72313_a;
	public Entity field_72308_g;
	private BlockPos blockPos;

	public MovingObjectPosition(BlockPos pos) {
		field_72313_a = MovingObjectType.BLOCK;
		blockPos = pos;
	}

	public MovingObjectPosition(Entity entity) {
		field_72313_a = MovingObjectType.ENTITY;
		field_72308_g = entity;
		blockPos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	/** The block that was hit. */
	public BlockPos func_178782_a() {
		return blockPos;
	}
}
