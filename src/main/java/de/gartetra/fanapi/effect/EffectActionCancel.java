/*
 * Cancels the target player's current action through its profile; block targets do nothing.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectActionCancel extends Effect
{
	public EffectActionCancel(int priority)
	{
		super(priority);
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		PlayerProfile profile = PlayerProfile.getProfile(entity);
	
		profile.cancelAction();
	}
}
