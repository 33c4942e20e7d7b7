package de.gartetra.fanapi.damage;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;

public class DamageBuilder {
	public EnumDamageType type;
	public double damage;
	public ArrayList<SI> influences = new ArrayList<SI>();
	
	public static class SI {
		
		public String stat;
		public double value;
		public boolean attacker;
		
		public SI(String stat, double val, boolean attacker){
			this.stat = stat;
			this.value = val;
			this.attacker = attacker;
		}
		
		/**
		 * Only a positive stat contributes, scaled by value. A stat of 50 with value 0.6 adds 30.
		 * A zero or negative stat adds nothing.
		 */
		public double getDamage(Stats attacker, Stats receiver){
			double damage, output = 0;
			
			if(this.attacker){
				//Calculate the damage for attacker-SI
				damage = attacker.getStat(this.stat);
				if(damage > 0){
					output = damage*this.value;
				}
			}
			else{
				//Calculate the damage for receiver-SI
				damage = receiver.getStat(this.stat);
				if(damage > 0){
					output = damage*this.value;
				}
			}
			return output;
		}
	}
	
	
	public DamageBuilder(EnumDamageType type, double baseDamage) {
		this();
		this.type = type;
		this.damage = baseDamage;
	}
	
	/**
	 * Defaults to DIRECT damage with a base of 0.
	 */
	public DamageBuilder(){
		this.damage = 0;
		this.type = EnumDamageType.DIRECT;
	}
	
	public DamageBuilder setDamageType(EnumDamageType type){
		this.type = type;
		return this;
	}
	
	public DamageBuilder setDamage(double damage){
		this.damage= damage;
		return this;
	}
	
	/**
	 * Influences accumulate on this builder, so one builder reused for several buildDamage calls
	 * applies all of them each time.
	 */
	public DamageBuilder addSI(String stat, double value, boolean attacker){
		this.influences.add(new SI(stat, value, attacker));
		return this;
	}
	
	public DamageBuilder addSI(SI influence){
		this.influences.add(influence);
		return this;
	}
	
	/**
	 * The result is the base damage plus the sum of every influence. Stats come from getStats()
	 * for both players.
	 */
	public Damage buildDamage(EntityPlayer attacker, EntityPlayer receiver){	
		
		double damage = this.damage;
		
		//Calculate Scaling
		Stats statsAttacker = PlayerProfile.getProfile(attacker).getStats();
		Stats statsReceiver = PlayerProfile.getProfile(receiver).getStats();
		for(SI influence : this.influences){
			damage += influence.getDamage(statsAttacker, statsReceiver);
		}
		
		return new Damage(attacker, receiver, this.type, damage);
	}
}
