/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.world;

public class WorldProvider {
	private final int dimension;
	private final boolean noSky;

	public WorldProvider(int dimension, boolean noSky) {
		this.dimension = dimension;
		this.noSky = noSky;
	}

	/** Dimension id. */
	public int func_177502_q() {
		return dimension;
	}

	/** Has no sky. */
	public boolean func_177495_o() {
		return noSky;
	}
}
