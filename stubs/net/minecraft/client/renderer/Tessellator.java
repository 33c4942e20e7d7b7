/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing; keeps each quad drawn: the translation it was drawn at and its colour. */
public class Tessellator {
	private static final Tessellator INSTANCE = new Tessellator();
	private final WorldRenderer worldRenderer = new WorldRenderer();

	public static class Quad {
		public final double[] at;
		public final float[] color;

		Quad(double[] at, float[] color) {
			this.at = at;
			this.color = color;
		}
	}

	public final List<Quad> quads = new ArrayList<Quad>();

	public static Tessellator func_178181_a() {
		return INSTANCE;
	}

	public WorldRenderer func_178180_c() {
		return worldRenderer;
	}

	/** Draws what the world renderer holds. */
	public int func_78381_a() {
		for (int i = 0; i + 3 < worldRenderer.vertices.size(); i += 4)
			quads.add(new Quad(GlStateManager.translation.clone(), GlStateManager.color.clone()));
		worldRenderer.vertices.clear();
		return 0;
	}
}
