/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.launchwrapper;

import java.net.URL;

/** The game's class loader; resources are looked up through it. */
public class Launch {
	public static LaunchClassLoader classLoader = new LaunchClassLoader(new URL[0], Launch.class.getClassLoader());
}
