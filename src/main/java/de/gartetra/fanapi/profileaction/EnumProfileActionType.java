/*
 * Names five kinds of profile action, each tagged with a lowercase string key.
 */
package de.gartetra.fanapi.profileaction;

public enum EnumProfileActionType {
	DAMAGE_RECEIVED("damage_received"),
	HEALTH_MODIFIED("health_modified"),
	MANA_MODIFIED("mana_modified"),
	BUFF_APPLIED("buff_applied"), 
	ATTACK_PERFORMING("attack_performing");

	/**
	 * Not Enum.name(); this holds the lowercase key, e.g. damage_received.
	 */
	public String name;
	
	private EnumProfileActionType(String name) {
		this.name = name;
	}
}
