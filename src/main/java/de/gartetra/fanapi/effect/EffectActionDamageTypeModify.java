/*
 * Replaces the damage type of the target's latest action with the stored type, but only when that
 * action implements IDamageType; the changed action is then passed to overrideLatestAction. Block
 * targets do nothing.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.damage.EnumDamageType;
import de.gartetra.fanapi.profileaction.IDamageType;
import de.gartetra.fanapi.profileaction.ProfileAction;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectActionDamageTypeModify extends Effect
{
	public EnumDamageType type;
	
	public EffectActionDamageTypeModify(int priority, EnumDamageType type)
	{
		super(priority);
		this.type = type;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		PlayerProfile profile = PlayerProfile.getProfile(entity);
		// A null action fails the instanceof test and leaves everything unchanged.
		ProfileAction action = profile.getLatestAction();
		
		if(action instanceof IDamageType)
		{
			IDamageType damageType = (IDamageType)action;
			damageType.setEnumDamageType(this.type);
			
			profile.overrideLatestAction(action);
		}
	}
}
