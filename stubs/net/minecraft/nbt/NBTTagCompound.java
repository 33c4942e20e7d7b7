/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
	private final Map<String, Object> tags = new HashMap<String, Object>();

	private <T> T get(String key, Class<T> type, T fallback) {
		Object o = tags.get(key);
		return type.isInstance(o) ? type.cast(o) : fallback;
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, value);
	}

	public int func_74762_e(String key) {
		return get(key, Integer.class, 0);
	}

	public void func_74780_a(String key, double value) {
		tags.put(key, value);
	}

	public double func_74769_h(String key) {
		return get(key, Double.class, 0D);
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean func_74767_n(String key) {
		return get(key, Boolean.class, false);
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, value);
	}

	public String func_74779_i(String key) {
		return get(key, String.class, "");
	}

	/** Sets a tag. */
	public void func_74782_a(String key, NBTTagCompound tag) {
		tags.put(key, tag);
	}

	/** The compound under the key, or a new empty one (not stored) when absent. */
	public NBTTagCompound func_74775_l(String key) {
		return get(key, NBTTagCompound.class, new NBTTagCompound());
	}

	/** Has the key. */
	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}
}
