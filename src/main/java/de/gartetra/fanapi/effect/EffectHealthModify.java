/*
 * Asks the target's profile to change its health by modifier using the stored operation type;
 * block targets do nothing.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectHealthModify extends Effect
{
	public double modifier;
	public EnumOperationType type;
	
	public EffectHealthModify(int priority, double modifier, EnumOperationType type)
	{
		super(priority);
		this.modifier = modifier;
		this.type = type;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		PlayerProfile profile = PlayerProfile.getProfile(entity);
		profile.modifyHealth(this.modifier, this.type);
	}
}
