/*
 * Accepts a target player when a named stat from its PlayerProfile compares to a fixed threshold
 * under the chosen EnumValidationType.
 */
package de.gartetra.fanapi.validator;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ValidatorStat extends Validator
{
	public String statName;
	public double value;
	public EnumValidationType type;
	
	public ValidatorStat(String statName, double value, EnumValidationType type)
	{
		this.statName = statName;
		this.value = value;
		this.type = type;
	}
	
	@Override
	public boolean playerValid(World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		// The profile is read from entity, the target, not from the acting entityPlayer.
		PlayerProfile profile = PlayerProfile.getProfile(entity);
		Stats stats = profile.getStats();
		// This local shadows the field, so the threshold is this.value; with a threshold of 10 and
		// a stat of 10, MIN, MAX and EQUAL pass while HIGHER and LOWER fail.
		double value = stats.getStat(statName);
		switch(type)
		{
			case MIN:
				return value >= this.value;
			case MAX:
				return value <= this.value;
			case EQUAL:
				return value == this.value;
			case HIGHER:
				return value > this.value;
			case LOWER:
				return value < this.value;
		}
		return true;
	}
}
