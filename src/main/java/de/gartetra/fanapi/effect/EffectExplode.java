/*
 * Calls world.func_72876_a with the caller as first argument at a point shifted by offset from
 * either the target player or the given block. strength is narrowed to float.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class EffectExplode extends Effect
{
	public BlockPos offset;
	public boolean destroyBlocks;
	public double strength;
	
	public EffectExplode(int priority, BlockPos offset, boolean destroyBlocks, double strength)
	{
		super(priority);
		this.offset = offset;
		this.destroyBlocks = destroyBlocks;
		this.strength = strength;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		// The offset is added to the player's exact coordinates.
		double x = entity.field_70165_t + offset.func_177958_n();
		double y = entity.field_70163_u + offset.func_177956_o();
		double z = entity.field_70161_v + offset.func_177952_p();
		world.func_72876_a(entityPlayer, x, y, z, (float) this.strength, this.destroyBlocks);
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, int blockX, int blockY, int blockZ)
	{
		// Integer block coordinates plus offset, e.g. block (10, 64, -3) with offset (0, 1, 0)
		// gives (10, 65, -3).
		double x = blockX + offset.func_177958_n();
		double y = blockY + offset.func_177956_o();
		double z = blockZ + offset.func_177952_p();
		world.func_72876_a(entityPlayer, x, y, z, (float) this.strength, this.destroyBlocks);
	}
}
