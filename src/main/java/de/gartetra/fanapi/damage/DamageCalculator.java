package de.gartetra.fanapi.damage;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;

import java.util.Random;

public class DamageCalculator {

	public double calculateDamage(Damage damageInfo){
		
		PlayerProfile inflictor = damageInfo.inflictorProfile;
		PlayerProfile receiver = damageInfo.receiverProfile;

		Stats inflictorStats = inflictor.getStats();
		Stats receiverStats = receiver.getStats();
		
		EnumDamageType damageType = damageInfo.type;
		double initialDamage = damageInfo.damage;
		double appliedDamage = 0;
		
		if(damageType == EnumDamageType.DIRECT){
			appliedDamage = initialDamage;
		}
		else if(damageType == EnumDamageType.MAGIC){

			// With magic resist 100, 25% pen and 25 flat pen, the multiplier is 200/(200+75-25) =
			// 0.8.
			appliedDamage = initialDamage * (200D / ( 200D 
				+ (receiverStats.getTotalMagicResist() * (1D - inflictorStats.getTotalMagicPenPercentage())) 
				- inflictorStats.getTotalMagicPen()));
		}
		else if(damageType == EnumDamageType.NORMAL){
			
			appliedDamage = initialDamage * (200D / ( 200D 
					+ (receiverStats.getTotalArmor() * (1D - inflictorStats.getTotalArmorPenPercentage())) 
					- inflictorStats.getTotalArmorPen()));
			
			Random random = new Random();
			// A crit chance of 0.25 succeeds when nextInt(100) is below 25, a 25% chance. A chance
			// of 1 or more always crits.
			if(random.nextInt(100) < inflictorStats.getTotalCritChance() * 100D){
				appliedDamage = appliedDamage * inflictorStats.getTotalCritDamage();
			}
		}
		else{
			appliedDamage = 0;
		}

		return appliedDamage;
	}
	
}
