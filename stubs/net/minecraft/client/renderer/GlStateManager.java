/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

/** Keeps the colour and the translation of the current matrix; rotation and scale are not followed. */
public class GlStateManager {
	public static float[] color = { 1F, 1F, 1F };
	public static double[] translation = { 0, 0, 0 };
	private static final Deque<double[]> stack = new ArrayDeque<double[]>();

	public static void func_179094_E() {
		stack.push(translation.clone());
	}

	public static void func_179121_F() {
		translation = stack.pop();
	}

	public static void func_179109_b(float x, float y, float z) {
		func_179137_b(x, y, z);
	}

	public static void func_179137_b(double x, double y, double z) {
		translation = new double[] { translation[0] + x, translation[1] + y, translation[2] + z };
	}

	public static void func_179114_b(float angle, float x, float y, float z) {
	}

	public static void func_179152_a(float x, float y, float z) {
	}

	public static void func_179124_c(float r, float g, float b) {
		color = new float[] { r, g, b };
	}

	public static void func_179117_G() {
		color = new float[] { 1F, 1F, 1F };
	}

	public static void func_179091_B() {
	}

	public static void func_179101_C() {
	}

	public static void func_179118_c() {
	}

	public static void func_179141_d() {
	}

	public static void func_179140_f() {
	}

	public static void func_179145_e() {
	}

	public static void func_179134_v() {
	}
}
