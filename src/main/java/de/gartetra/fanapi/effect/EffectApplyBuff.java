/*
 * Adds the stored Buff to the target player's profile; block targets do nothing.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.buff.Buff;
import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectApplyBuff extends Effect
{
	public Buff buff;
	
	public EffectApplyBuff(int priority, Buff buff)
	{
		super(priority);
		this.buff = buff;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		PlayerProfile profile = PlayerProfile.getProfile(entity);
		
		// The object held in the field is passed as is; no new Buff is created here.
		profile.addBuff(buff);
	}
}
