/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {
	/** Models by item and metadata, as "registry name#meta". */
	public final Map<String, ModelResourceLocation> models = new LinkedHashMap<String, ModelResourceLocation>();

	/** Registers the model for the item and metadata. */
	public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		models.put(item.registryName + "#" + meta, location);
	}

	/** The item's particle sprite: the whole texture. */
	public TextureAtlasSprite func_178082_a(Item item) {
		return new TextureAtlasSprite(0F, 1F, 0F, 1F);
	}
}
