/*
 * Gives read and write access to an action's EnumDamageType.
 */
package de.gartetra.fanapi.profileaction;

import de.gartetra.fanapi.damage.EnumDamageType;

public interface IDamageType {
	public EnumDamageType getDamageType();
	
	public void setEnumDamageType(EnumDamageType type);
}
