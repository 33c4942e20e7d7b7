/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
	public final Map<Integer, Object> values = new HashMap<Integer, Object>();

	/** Adds (or sets) the value under the id. */
	public void func_75682_a(int id, Object value) {
		values.put(id, value);
	}

	/** The float under the id. */
	public float func_111145_d(int id) {
		return (Float) values.get(id);
	}
}
