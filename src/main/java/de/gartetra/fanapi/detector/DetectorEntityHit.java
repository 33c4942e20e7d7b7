/*
 * Reports whatever the linked EntityAbility last recorded in its hit field. An ENTITY hit on an
 * EntityPlayer yields that player. A BLOCK hit yields its position unless world.func_175623_d
 * returns true for it. While entity or its hit is null, both lists are empty, so setEntity must be
 * called first.
 */
package de.gartetra.fanapi.detector;

import de.gartetra.fanapi.EntityAbility;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class DetectorEntityHit extends Detector
{
	/**
	 * Set through setEntity; each query reads its current hit.
	 */
	public EntityAbility entity;
	
	@Override
	public ArrayList<EntityPlayer> getPlayerTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<EntityPlayer> list = new ArrayList<EntityPlayer>();
		
		if(entity != null && entity.hit != null)
		{
			MovingObjectPosition hit = entity.hit;
			
			if(hit.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY && hit.field_72308_g != null && hit.field_72308_g instanceof EntityPlayer)
			{
				list.add((EntityPlayer) hit.field_72308_g);
			}
		}
		return list;
	}
	
	@Override
	public ArrayList<BlockPos> getBlockTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<BlockPos> list = new ArrayList<BlockPos>();
		if(entity != null && entity.hit != null)
		{
			MovingObjectPosition hit = entity.hit;
			
			if(hit.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && hit.func_178782_a() != null)
			{
				// Positions for which func_175623_d is true are left out.
				if(!world.func_175623_d(hit.func_178782_a()))
				{
					list.add(hit.func_178782_a());
				}
			}
		}
		return list;
	}
	
	public void setEntity(EntityAbility entity)
	{
		this.entity = entity;
	}
}
