/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public ResourceLocation bound;
	public final List<ResourceLocation> missing = new ArrayList<ResourceLocation>();

	/** Binds the texture: looked up under assets/<domain>/<path> on the game's class path. */
	public void func_110577_a(ResourceLocation location) {
		bound = location;
		if (Launch.classLoader.getResource("assets/" + location.getResourceDomain() + "/" + location.getResourcePath()) == null) {
			missing.add(location);
			System.err.println("Warning: missing texture " + location);
		}
	}
}
