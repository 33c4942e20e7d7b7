package de.gartetra.fanapi.trigger.activation;

public enum EnumActivationType
{
	RIGHT_CLICK("right_click"), //player has right clicked something / activated his offhand
	DAMAGE_RECEIVED("damage_received"), //player damage has been received
	HEALTH_MODIFIED("health_modified"), //players health value has been modified
	MANA_MODIFIED("mana_modified"), //players mana value has been modified
	PUBLIC_BUFF_TICK("public_buff_tick"), //public buffs tick has been called
	PRIVATE_BUFF_TICK("private_buff_tick"), //private buffs tick has been called
	BUFF_REMOVED_PUBLIC("buff_removed_public"), //public buff removed
	BUFF_REMOVED_PRIVATE("buff_removed_private"), //private buff removed
	BUFF_APPLIED_PUBLIC("buff_applied_public"), //public buff applied
	BUFF_APPLIED_PRIVATE("buff_applied_private"), //private buff applied
	ATTACK_PERFORMED("attack_performed"), //player has performed an attack
	ATTACK_PERFORMING("attack_performing"), //is performing an attack
	ENTITY_HIT("entity_hit"), //entity has been hit
	DEAD("dead"), //player is dead
	/**
	 * The only type that ActivationString always sets by itself.
	 */
	STRING("string");
	
	/**
	 * Holds the lowercase key, while Enum.name() still gives the constant's name: RIGHT_CLICK
	 * yields "right_click" here but "RIGHT_CLICK" there.
	 */
	public String name;
	
	EnumActivationType(String name)
	{
		this.name = name;
	}
}
