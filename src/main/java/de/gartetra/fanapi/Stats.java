/*
 * Holds one entity's stat numbers and combines, derives, edits and saves them. Most stats pair a
 * flat value, which applyStats adds up, with a modifier, which applyStats multiplies, and each
 * getTotal method turns such a pair into an effective value. getStat picks one of those totals by
 * a lowercase key, while modifyStat changes a single raw field found by its Java name.
 * writeStatsToNBT and readStatsFromNBT save and restore every instance field under camelCase keys,
 * and invisibleTick is a countdown that applyStats merges and tickStats lowers by one per call.
 */
package de.gartetra.fanapi;

import de.gartetra.fanapi.effect.EnumOperationType;

import java.lang.reflect.Field;

import net.minecraft.nbt.NBTTagCompound;

public class Stats {
	
	/**
	 * Static, so one value is shared by every instance; the NBT methods neither write nor read it.
	 */
	public static Stats baseStats;
	
	/**
	 * Flat values start at 0 and modifiers at 1, so applying a fresh instance through applyStats
	 * adds 0 and multiplies by 1, leaving most of the target unchanged.
	 */
	public double health = 0;
	public double health_max = 0;
	public double health_max_modifier = 1;
	public double health_regen = 0;
	/**
	 * A fraction of the total maximum health that getTotalHealthRegen adds to the flat regen.
	 */
	public double health_regen_percentage = 0;
	public double health_regen_modifier = 1;
	
	public double mana = 0;
	public double mana_max = 0;
	public double mana_max_modifier = 1;
	public double mana_regen = 0;
	public double mana_regen_percentage = 0;
	public double mana_regen_modifier = 1;
	
	public double armor = 0;
	public double armor_modifier = 1;
	public double magic_resist = 0;
	public double magic_resist_modifier = 1;
	
	public double knowledge = 0;
	public double knowledge_modifier = 1;
	
	public double cooldown_red = 0;
	public double cooldown_red_modifier = 1;
	
	public double attack_damage = 0;
	public double attack_damage_modifier = 1;
	
	public double attack_speed_base = 0;
	/**
	 * A fraction of attack_speed_base, not an absolute speed; see getTotalAttackSpeed.
	 */
	public double attack_speed_extra = 0;
	public double attack_speed_modifier = 1;
	
	public double crit_chance = 0;
	public double crit_chance_modifier = 1;
	/**
	 * Unlike the other flat values this starts at 2, so each applyStats call with a fresh instance
	 * adds 2 to the target's crit_damage, for example 2 becomes 4.
	 */
	public double crit_damage = 2;
	public double crit_damage_modifier = 1;
	
	public double armor_pen = 0;
	public double armor_pen_modifier = 1;
	public double armor_pen_percentage = 0;
	public double magic_pen = 0;
	public double magic_pen_modifier = 1;
	public double magic_pen_percentage = 0;
	
	/**
	 * 0 means visible, a positive value is the number of tickStats calls left, and a negative
	 * value means invisible with no countdown.
	 */
	public int invisibleTick = 0;
	
	
	
	
	/**
	 * Merges another instance into this one: flat values and percentages are summed, modifiers are
	 * multiplied, and the argument is only read. For example, armor 10 with modifier 1.2, merged
	 * with armor 5 and modifier 1.5, gives armor 15 and modifier 1.8, so getTotalArmor returns 27.
	 */
	public void applyStats(Stats stats){
		this.health += stats.health;
		this.health_max += stats.health_max;
		this.health_max_modifier *= stats.health_max_modifier;
		this.health_regen += stats.health_regen;
		this.health_regen_percentage += stats.health_regen_percentage;
		this.health_regen_modifier *= stats.health_regen_modifier;
		
		this.mana += stats.mana;
		this.mana_max += stats.mana_max;
		this.mana_max_modifier *= stats.mana_max_modifier;
		this.mana_regen += stats.mana_regen;
		this.mana_regen_percentage += stats.mana_regen_percentage;
		this.mana_regen_modifier *= stats.mana_regen_modifier;
		
		this.armor += stats.armor;
		this.armor_modifier *= stats.armor_modifier;
		this.magic_resist += stats.magic_resist;
		this.magic_resist_modifier *= stats.magic_resist_modifier;
		
		this.knowledge += stats.knowledge;
		this.knowledge_modifier *= stats.knowledge_modifier;
		
		this.cooldown_red += stats.cooldown_red;
		this.cooldown_red_modifier *= stats.cooldown_red_modifier;
		
		this.attack_damage += stats.attack_damage;
		this.attack_damage_modifier *= stats.attack_damage_modifier;
		
		this.attack_speed_base += stats.attack_speed_base;
		this.attack_speed_extra += stats.attack_speed_extra;
		this.attack_speed_modifier *= stats.attack_speed_modifier;
		
		this.crit_chance += stats.crit_chance;
		this.crit_chance_modifier *= stats.crit_chance_modifier;
		this.crit_damage += stats.crit_damage;
		this.crit_damage_modifier *= stats.crit_damage_modifier;
		
		this.armor_pen += stats.armor_pen;
		this.armor_pen_modifier *= stats.armor_pen_modifier;
		this.armor_pen_percentage += stats.armor_pen_percentage;
		this.magic_pen += stats.magic_pen;
		this.magic_pen_modifier *= stats.magic_pen_modifier;
		this.magic_pen_percentage += stats.magic_pen_percentage;
		
		// Two countdowns add up, so 20 and 40 give 60; if either side is negative the result is
		// -1, which tickStats never counts down.
		if((invisibleTick >= 0) && (stats.invisibleTick >= 0)) invisibleTick += stats.invisibleTick;
		else invisibleTick = -1;
	}
	
	
	
	/**
	 * Return the total health.
	 * @return The current health
	 */
	public double getTotalHealth(){
		// Current health has no modifier and is returned as stored.
		return health;
	}
	
	
	/**
	 * Return the total health max.
	 * @return The total health max
	 */
	public double getTotalHealthMax(){
		return health_max * health_max_modifier;
	}
	
	
	public double getTotalHealthRegen(){
		// The percentage uses the modified maximum, and the modifier scales the sum. For example,
		// regen 2, percentage 0.01, max 100 with modifier 1.5 (total 150) and regen modifier 2
		// give (2 + 1.5) * 2 = 7.
		return (health_regen + (health_regen_percentage * getTotalHealthMax())) * health_regen_modifier;
	}
	
	
	public double getTotalMana(){
		return mana;
	}
	
	
	public double getTotalManaMax(){
		return mana_max * mana_max_modifier;
	}
	
	
	public double getTotalManaRegen(){
		// Same formula as getTotalHealthRegen, with mana fields and getTotalManaMax.
		return (mana_regen + (mana_regen_percentage * getTotalManaMax())) * mana_regen_modifier;
	}
	
	
	public double getTotalArmor(){
		return armor * armor_modifier;
	}
	
	
	public double getTotalMagicResist(){
		return magic_resist * magic_resist_modifier;
	}
	
	
	public double getTotalKnowledge(){
		return knowledge * knowledge_modifier;
	}
	
	
	public double getTotalCooldownRed(){
		return cooldown_red * cooldown_red_modifier;
	}
	
	
	public double getTotalAttackDamage(){
		return attack_damage * attack_damage_modifier;
	}
	
	
	public double getTotalAttackSpeed(){
		// The extra part scales the base, and the modifier then scales the sum. For example, base
		// 1.0, extra 0.5 and modifier 1.2 give (1.0 + 0.5) * 1.2 = 1.8; with base 0 the result is
		// 0 whatever the extra is.
		return (attack_speed_base + (attack_speed_base * attack_speed_extra)) * attack_speed_modifier;
	}
	
	
	public double getTotalCritChance(){
		return crit_chance * crit_chance_modifier;
	}
	
	
	public double getTotalCritDamage(){
		return crit_damage * crit_damage_modifier;
	}
	
	
	public double getTotalArmorPen(){
		return armor_pen * armor_pen_modifier;
	}
	
	
	public double getTotalArmorPenPercentage(){
		// Percentage penetration has no modifier, so the raw summed value is returned.
		return armor_pen_percentage;
	}
	
	
	public double getTotalMagicPen(){
		return magic_pen * magic_pen_modifier;
	}
	
	
	public double getTotalMagicPenPercentage(){
		return magic_pen_percentage;
	}
	
	
	
	/**
	 * Get if the player is invisible. 
	 * @return If the player is invisible.
	 */
	public boolean isInvisible(){
		// Any nonzero value counts, including the negative values that applyStats can set.
		return !(invisibleTick == 0);
	}
	
	
	
	
	
	/**
	 * Do everything which needs to be done every tick
	 */
	public void tickStats(){
		// Stops at 0 and leaves negative values untouched, so that state persists until the field
		// is set again.
		if(invisibleTick > 0) invisibleTick--;
	}
	
	
	
	
	/**
	 * Gets a specific stat. Always uses the total stat.
	 * @param name Name of the stat
	 * @return The stat
	 */
	public double getStat(String name){
		// Keys are compared with case-sensitive equals and are lowercase with no separators, which
		// differ from both the field names and the NBT keys; a null name throws when equals is
		// called on it.
		if(name.equals("health")) return getTotalHealth();
		if(name.equals("healthmax")) return getTotalHealthMax();
		if(name.equals("healthregen")) return getTotalHealthRegen();
		if(name.equals("mana")) return getTotalMana();
		if(name.equals("manamax")) return getTotalManaMax();
		if(name.equals("manaregen")) return getTotalManaRegen();
		if(name.equals("armor")) return getTotalArmor();
		if(name.equals("magicresist")) return getTotalMagicResist();
		// Two keys map to the same total here and in the next check.
		if(name.equals("knowledge") || name.equals("intelligence")) return getTotalKnowledge();
		if(name.equals("cooldownred") || name.equals("cooldown")) return getTotalCooldownRed();
		if(name.equals("attackdamage")) return getTotalAttackDamage();
		if(name.equals("attackspeed")) return getTotalAttackSpeed();
		if(name.equals("critchance")) return getTotalCritChance();
		if(name.equals("critdamage")) return getTotalCritDamage();
		if(name.equals("armorpen")) return getTotalArmorPen();
		if(name.equals("armorpenpercentage")) return getTotalArmorPenPercentage();
		if(name.equals("magicpen")) return getTotalMagicPen();
		if(name.equals("magicpenpercentage")) return getTotalMagicPenPercentage();
		// Unknown keys return 0, the same as a stat whose total is 0.
		return 0;
	}
	
	
	/**
	 * Edit a stat directly.
	 * @param name Name of the stat
	 * @param value Value
	 * @param type The operation type
	 */
	public void modifyStat(String name, double value, EnumOperationType type){
		// Edits one raw field, not a total, so the name must be the exact Java field name, such as
		// health_max rather than getStat's healthmax. Every failure, such as an unknown name or a
		// null type that makes the switch throw, is caught and printed and leaves the field
		// unchanged.
		Field f;
		try {
			// getDeclaredField only searches the runtime class, so on a subclass instance the
			// fields declared in Stats are not found.
			f = this.getClass().getDeclaredField(name);
			double stat = f.getDouble(this);
			switch(type){
				case PLUS: stat += value; break;
				case MINUS: stat -= value; break;
				case MULTIPLY: stat *= value; break;
				// A divisor of 0 raises no exception and produces an infinite or NaN value.
				case DIVIDE: stat /= value; break;
				default: break;
			}
			// The new value is written back because stat is a local copy. For the int field
			// invisibleTick the boxed double cannot be stored, so this call throws and the field
			// stays unchanged.
			f.set(this, stat);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	
	
	/**
	 * Write all stats to nbt
	 */
	public void writeStatsToNBT(NBTTagCompound nbt){
		// Each key here must match the key read in readStatsFromNBT, so the two lists have to
		// change together.
		nbt.func_74780_a("health", health);
		nbt.func_74780_a("healthMax", health_max);
		nbt.func_74780_a("healthMaxModifier", health_max_modifier);
		nbt.func_74780_a("healthRegen", health_regen);
		nbt.func_74780_a("healthRegenPercentage", health_regen_percentage);
		nbt.func_74780_a("healthRegenModifier", health_regen_modifier);
		
		nbt.func_74780_a("mana", mana);
		nbt.func_74780_a("manaMax", mana_max);
		nbt.func_74780_a("manaMaxModifier", mana_max_modifier);
		nbt.func_74780_a("manaRegen", mana_regen);
		nbt.func_74780_a("manaRegenPercentage", mana_regen_percentage);
		nbt.func_74780_a("manaRegenModifier", mana_regen_modifier);
		
		nbt.func_74780_a("armor", armor);
		nbt.func_74780_a("armorModifier", armor_modifier);
		nbt.func_74780_a("magicResist", magic_resist);
		nbt.func_74780_a("magicResistModifier", magic_resist_modifier);
		
		nbt.func_74780_a("knowledge", knowledge);
		nbt.func_74780_a("knowledgeModifier", knowledge_modifier);
		
		nbt.func_74780_a("cooldownRed", cooldown_red);
		nbt.func_74780_a("cooldownRedModifier", cooldown_red_modifier);
		
		nbt.func_74780_a("attackDamage", attack_damage);
		nbt.func_74780_a("attackDamageModifier", attack_damage_modifier);
		
		nbt.func_74780_a("attackSpeedBase", attack_speed_base);
		nbt.func_74780_a("attackSpeedExtra", attack_speed_extra);
		nbt.func_74780_a("attackSpeedModifier", attack_speed_modifier);
		
		nbt.func_74780_a("critChance", crit_chance);
		nbt.func_74780_a("critChanceModifier", crit_chance_modifier);
		nbt.func_74780_a("critDamage", crit_damage);
		nbt.func_74780_a("critDamageModifier", crit_damage_modifier);
		
		nbt.func_74780_a("armorPen", armor_pen);
		nbt.func_74780_a("armorPenModifier", armor_pen_modifier);
		nbt.func_74780_a("armorPenPercentage", armor_pen_percentage);
		nbt.func_74780_a("magicPen", magic_pen);
		nbt.func_74780_a("magicPenModifier", magic_pen_modifier);
		nbt.func_74780_a("magicPenPercentage", magic_pen_percentage);
		
		// The countdown is stored with a separate call from the double fields, and
		// readStatsFromNBT reads it the same way.
		nbt.func_74768_a("invisibleTick", invisibleTick);
	}
	
	
	
	/**
	 * Read all stats from nbt
	 */
	public void readStatsFromNBT(NBTTagCompound nbt){
		// Every field is overwritten with the stored value, modifiers included, so the earlier
		// state of this instance is replaced rather than merged.
		health = nbt.func_74769_h("health");
		health_max = nbt.func_74769_h("healthMax");
		health_max_modifier = nbt.func_74769_h("healthMaxModifier");
		health_regen = nbt.func_74769_h("healthRegen");
		health_regen_percentage = nbt.func_74769_h("healthRegenPercentage");
		health_regen_modifier = nbt.func_74769_h("healthRegenModifier");
		
		mana = nbt.func_74769_h("mana");
		mana_max = nbt.func_74769_h("manaMax");
		mana_max_modifier = nbt.func_74769_h("manaMaxModifier");
		mana_regen = nbt.func_74769_h("manaRegen");
		mana_regen_percentage = nbt.func_74769_h("manaRegenPercentage");
		mana_regen_modifier = nbt.func_74769_h("manaRegenModifier");
		
		armor = nbt.func_74769_h("armor");
		armor_modifier = nbt.func_74769_h("armorModifier");
		magic_resist = nbt.func_74769_h("magicResist");
		magic_resist_modifier = nbt.func_74769_h("magicResistModifier");
		
		knowledge = nbt.func_74769_h("knowledge");
		knowledge_modifier = nbt.func_74769_h("knowledgeModifier");
		
		cooldown_red = nbt.func_74769_h("cooldownRed");
		cooldown_red_modifier = nbt.func_74769_h("cooldownRedModifier");
		
		attack_damage = nbt.func_74769_h("attackDamage");
		attack_damage_modifier = nbt.func_74769_h("attackDamageModifier");
		
		attack_speed_base = nbt.func_74769_h("attackSpeedBase");
		attack_speed_extra = nbt.func_74769_h("attackSpeedExtra");
		attack_speed_modifier = nbt.func_74769_h("attackSpeedModifier");
		
		crit_chance = nbt.func_74769_h("critChance");
		crit_chance_modifier = nbt.func_74769_h("critChanceModifier");
		crit_damage = nbt.func_74769_h("critDamage");
		crit_damage_modifier = nbt.func_74769_h("critDamageModifier");
		
		armor_pen = nbt.func_74769_h("armorPen");
		armor_pen_modifier = nbt.func_74769_h("armorPenModifier");
		armor_pen_percentage = nbt.func_74769_h("armorPenPercentage");
		magic_pen = nbt.func_74769_h("magicPen");
		magic_pen_modifier = nbt.func_74769_h("magicPenModifier");
		magic_pen_percentage = nbt.func_74769_h("magicPenPercentage");
		
		invisibleTick = nbt.func_74762_e("invisibleTick");
	}

}
