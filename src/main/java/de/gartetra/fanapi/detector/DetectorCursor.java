/*
 * Picks targets along the player's line of sight. Player targets come from scanning every
 * player-typed object in the player's own world list and keeping those whose direction lies close
 * enough to the look vector and that pass a func_70685_l check. Block targets come from one ray
 * cast from the eye position out to range, giving at most one position.
 */
package de.gartetra.fanapi.detector;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class DetectorCursor extends Detector
{
	public double range;
	public boolean ignoreLiquids;
	
	public DetectorCursor(double range, boolean ignoreLiquids) 
	{
		this.range = range;
		this.ignoreLiquids = ignoreLiquids;
	}
	
	@Override
	public ArrayList<EntityPlayer> getPlayerTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<EntityPlayer> list = new ArrayList<EntityPlayer>();
		
		// Computed once before the loop and reused in every dot product below.
		Vec3 look = entityPlayer.func_70676_i(1.0F).func_72432_b();
		
		// Reads the player list from entityPlayer.field_70170_p rather than the world argument;
		// nulls and objects that are not EntityPlayer are passed over.
		for(Object o : entityPlayer.field_70170_p.field_72996_f)
		{
			if(o != null && o instanceof EntityPlayer)
			{
				EntityPlayer entity = (EntityPlayer) o;
				
				// Drops the caller by comparing func_145782_y values.
				if(entity.func_145782_y() == entityPlayer.func_145782_y())
				{
					continue;
				}
				
				if(entity.func_70046_E() == null)
				{
					continue;
				}
				
				// The vertical part aims half of field_70131_O above the func_70046_E value,
				// measured from field_70163_u raised by func_70047_e; the null check above keeps
				// this from failing.
				Vec3 toEntity = new Vec3(
						entity.field_70165_t - entityPlayer.field_70165_t,
						entity.func_70046_E().field_72338_b + entity.field_70131_O / 2F - (entityPlayer.field_70163_u + entityPlayer.func_70047_e()),
						entity.field_70161_v - entityPlayer.field_70161_v
						);
				
				// The length is read before the vector is replaced, so the threshold below uses
				// the real distance.
				double distance = toEntity.func_72433_c();
				toEntity = toEntity.func_72432_b();
				
				// The threshold is 1 - 0.025 / distance, e.g. 0.95 at distance 0.5 and 0.995 at
				// distance 5.
				double dot = look.func_72430_b(toEntity);
			
				// the allowed angle around the look direction narrows with distance
				if(dot > 1.0 - 0.025 / distance)
				{
					// Runs only after the cheaper angle test has passed.
					if(entityPlayer.func_70685_l(entity))
					{
						list.add(entity);
					}
				}
			}
		}
		return list;
	}
	
	@Override
	public ArrayList<BlockPos> getBlockTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<BlockPos> list = new ArrayList<BlockPos>();
		
		float partialTicks = 1.0F;
		// With partialTicks fixed at 1, each interpolation gives the current value, e.g. previous
		// 10 and current 12 give 10 + (12 - 10) * 1 = 12.
		double eyeX = entityPlayer.field_70169_q + (entityPlayer.field_70165_t - entityPlayer.field_70169_q) * partialTicks;
        double eyeY = entityPlayer.field_70167_r + (entityPlayer.field_70163_u - entityPlayer.field_70167_r) * partialTicks + entityPlayer.func_70047_e();
        double eyeZ = entityPlayer.field_70166_s + (entityPlayer.field_70161_v - entityPlayer.field_70166_s) * partialTicks;
        Vec3 start = new Vec3(eyeX, eyeY, eyeZ);
        Vec3 look = entityPlayer.func_70676_i(partialTicks);
        // The end point is the start plus the look vector scaled by range.
        Vec3 end = start.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);
        
        // The third argument is the inverse of ignoreLiquids.
        MovingObjectPosition hit = world.func_72901_a(start, end, !this.ignoreLiquids);
		
		// A missed ray or a hit without a position gives an empty list.
		if(hit == null || hit.func_178782_a() == null)
		{
			return list;
		}
		else
		{
			list.add(hit.func_178782_a());
		}
		return list;
	}
}
