/*
 * Comparison modes that ValidatorStat applies between a player's stat and a threshold, each with a
 * lowercase name.
 */
package de.gartetra.fanapi.validator;

public enum EnumValidationType
{
	MIN("min"),
	MAX("max"),
	EQUAL("equal"),
	HIGHER("higher"),
	LOWER("lower");
	
	public String name;
	
	EnumValidationType(String name)
	{
		this.name = name;
	}
}
