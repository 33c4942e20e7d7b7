/*
 * Records the target player under key in the caller's own TargetMap, where DetectorTarget later
 * reads it back. The entry lasts decayTime ticks, and a negative value keeps it forever. The block
 * overload is explicitly empty.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectAddTarget extends Effect
{
	public String key;
	public int decayTime;
	
	public EffectAddTarget(int priority, String key, int decayTime)
	{
		super(priority);
		this.key = key;
		this.decayTime = decayTime;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		PlayerProfile profile = PlayerProfile.getProfile(entityPlayer);
		PlayerProfile targetProfile = PlayerProfile.getProfile(entity);
		
		// Each call adds a new entry, even for a profile already stored under this key.
		profile.targetMap.addTarget(this.key, targetProfile, this.decayTime);
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, int x, int y, int z)
	{
		
	}
}
