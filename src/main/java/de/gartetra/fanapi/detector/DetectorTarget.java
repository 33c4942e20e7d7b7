/*
 * Turns the caller's stored targets under key into players, skipping entries whose profile or
 * entityPlayer is null. Block targets are left to the inherited empty default.
 */
package de.gartetra.fanapi.detector;

import de.gartetra.fanapi.PlayerProfile;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class DetectorTarget extends Detector 
{
	public String key;
	
	public DetectorTarget(String key)
	{
		this.key = key;
	}
	
	@Override
	public ArrayList<EntityPlayer> getPlayerTargets(World world, EntityPlayer entityPlayer)
	{
		ArrayList<EntityPlayer> list = new ArrayList<EntityPlayer>();
		
		// Targets are read from the caller's profile, where EffectAddTarget stores them.
		PlayerProfile profile = PlayerProfile.getProfile(entityPlayer);
		ArrayList<PlayerProfile> profiles = profile.targetMap.getTargets(this.key);
		
		for(PlayerProfile p : profiles)
		{
			if(p != null && p.entityPlayer != null)
			{
				list.add(p.entityPlayer);
			}
		}
		return list;
	}
}
