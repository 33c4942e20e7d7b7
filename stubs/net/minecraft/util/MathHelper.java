/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.util;

public class MathHelper {
	/** Square root. */
	public static float func_76133_a(double value) {
		return (float) Math.sqrt(value);
	}
}
