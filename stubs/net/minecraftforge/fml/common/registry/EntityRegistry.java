/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry {
	/** Registered mod entity classes and their ids. */
	public static final Map<Class<? extends Entity>, Integer> ids = new HashMap<Class<? extends Entity>, Integer>();

	public static void registerModEntity(Class<? extends Entity> c, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		ids.put(c, id);
	}

	public static boolean isRegistered(Class<?> c) {
		return ids.containsKey(c);
	}
}
