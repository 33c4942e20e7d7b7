/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraftforge.common.config;

public class Property {
	final char type;
	String value;

	Property(char type, String value) {
		this.type = type;
		this.value = value;
	}

	public String getString() {
		return value;
	}

	public int getInt(int fallback) {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public double getDouble(double fallback) {
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public boolean getBoolean(boolean fallback) {
		String v = value.trim();
		return v.equalsIgnoreCase("true") ? true : v.equalsIgnoreCase("false") ? false : fallback;
	}
}
