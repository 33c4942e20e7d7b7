/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Collects the vertices of the shape being built. */
public class WorldRenderer {
	public final List<double[]> vertices = new ArrayList<double[]>();

	/** Starts quads. */
	public void func_178970_b() {
		vertices.clear();
	}

	/** Sets the normal. */
	public void func_178980_d(float x, float y, float z) {
	}

	/** Adds a vertex with texture coordinates. */
	public void func_178985_a(double x, double y, double z, double u, double v) {
		vertices.add(new double[] { x, y, z, u, v });
	}
}
