/*
 * Accepts a player or block target only when its computed range from the acting entityPlayer lies
 * between min and max, both ends inclusive.
 */
package de.gartetra.fanapi.validator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ValidatorRange extends Validator
{
	public double min;
	public double max;
	
	public ValidatorRange(double min, double max)
	{
		this.min = min;
		this.max = max;
	}
	
	@Override
	public boolean playerValid(World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		// The differences of field_70165_t, field_70163_u and field_70161_v between the two
		// players are squared and summed, and func_76133_a turns that sum into range; squaring
		// makes the order of subtraction irrelevant.
		final double x = entityPlayer.field_70165_t - entity.field_70165_t;
        final double y = entityPlayer.field_70163_u - entity.field_70163_u;
        final double z = entityPlayer.field_70161_v - entity.field_70161_v;
        final double range = MathHelper.func_76133_a(x * x + y * y + z * z);
        // Both bounds are inclusive: with min 2 and max 5, a range of exactly 5 passes and 5.01
        // fails; if min exceeds max, nothing passes.
        if (range <= this.max && range >= this.min) 
        {
        	return true;
        }
        return false;
	}
	
	@Override
	public boolean blockValid(World world, EntityPlayer entityPlayer, BlockPos pos)
	{
		// Each component of pos gets 0.5 added before the subtraction, so a block at (0, 0, 0) is
		// measured from (0.5, 0.5, 0.5).
		final double x = entityPlayer.field_70165_t - (pos.func_177958_n() + 0.5D);
        final double y = entityPlayer.field_70163_u - (pos.func_177956_o() + 0.5D);
        final double z = entityPlayer.field_70161_v - (pos.func_177952_p() + 0.5D);
        final double range = MathHelper.func_76133_a(x * x + y * y + z * z);
        if (range <= this.max && range >= this.min) 
        {
        	return true;
        }
        return false;
	}
}
