/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing; keeps each textured rectangle: x, y, u, v, width, height. */
public class Gui {
	public static final List<int[]> rectangles = new ArrayList<int[]>();

	/** Draws a textured rectangle. */
	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
		rectangles.add(new int[] { x, y, u, v, width, height });
	}

	/** Draws a string with a shadow. */
	public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
		font.func_175065_a(text, x, y, color, true);
	}
}
