package de.gartetra.fanapi.damage;

public enum EnumDamageType {
	
	NORMAL("normal"),
	MAGIC("magic"),
	DIRECT("direct");
	
	/**
	 * Lowercase label per type, separate from the constant's name().
	 */
	public String name;

	private EnumDamageType(String name) {
		this.name = name;
	}

}
