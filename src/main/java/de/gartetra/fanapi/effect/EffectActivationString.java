/*
 * Sends a new ActivationString built from the world, the target player and the stored string to
 * the target's profile; block targets do nothing.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.trigger.activation.ActivationString;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectActivationString extends Effect
{
	public String string;
	
	public EffectActivationString(int priority, String string)
	{
		super(priority);
		this.string = string;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		PlayerProfile profile = PlayerProfile.getProfile(entity);
		
		profile.sendActivation(new ActivationString(world, entity, string));
	}
}
