/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package org.lwjgl.opengl;

/** Stands in for the OpenGL device: keeps the colour and the disabled capabilities it was given. */
public class GL11 {
	public static final int GL_LIGHTING = 0x0B50;
	public static float[] color = { 1F, 1F, 1F, 1F };
	public static final java.util.Set<Integer> disabled = new java.util.HashSet<Integer>();

	public static void glColor4f(float r, float g, float b, float a) {
		color = new float[] { r, g, b, a };
	}

	public static void glDisable(int cap) {
		disabled.add(cap);
	}
}
