/*
 * Rescales the amount of the target's latest action. Only actions that implement IAmount change:
 * the new amount comes from EnumOperationType.modifyAmount, is written back into the action, and
 * the action is then handed to overrideLatestAction. Block targets fall through to the empty base
 * hook.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.profileaction.IAmount;
import de.gartetra.fanapi.profileaction.ProfileAction;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectActionAmountModify extends Effect
{
	public double value;
	public EnumOperationType type;
	
	public EffectActionAmountModify(int priority, double value, EnumOperationType type)
	{
		super(priority);
		this.value = value;
		this.type = type;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		PlayerProfile profile = PlayerProfile.getProfile(entity);
		ProfileAction action = profile.getLatestAction();
		
		// Other action types, and a null action, are left alone.
		if(action instanceof IAmount)
		{
			IAmount amount = (IAmount)action;
			
			// A null type leaves the amount unchanged and skips the override.
			if(this.type != null)
			{
				double newAmount = EnumOperationType.modifyAmount(amount.getAmount(), this.value, this.type);
				
				amount.setAmount(newAmount);
				profile.overrideLatestAction(action);
			}
		}
	}
}
