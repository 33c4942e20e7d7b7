/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing; keeps each text it was asked to draw with its position and colour. */
public class FontRenderer {
	public static class Text {
		public final String text;
		public final float x, y;
		public final int color;

		Text(String text, float x, float y, int color) {
			this.text = text;
			this.x = x;
			this.y = y;
			this.color = color;
		}
	}

	public final List<Text> drawn = new ArrayList<Text>();

	/** Draws a string. */
	public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
		drawn.add(new Text(text, x, y, color));
		return (int) x + text.length() * 6;
	}
}
