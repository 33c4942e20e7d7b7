/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.util;

public class FoodStats {
	public int foodLevel = 20;

	/** Food level. */
	public int func_75116_a() {
		return foodLevel;
	}
}
