/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.gui;

public class ScaledResolution {
	private final int width;

	public ScaledResolution(int width) {
		this.width = width;
	}

	public int func_78326_a() {
		return width;
	}
}
