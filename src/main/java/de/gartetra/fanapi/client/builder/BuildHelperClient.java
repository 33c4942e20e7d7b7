/*
 * Scans a fanapi folder two levels above the given file and treats each entry in it as a content
 * pack. Every pack is passed to the texture injector's class path. Each subdirectory of a pack,
 * other than assets, .git and item, is built into an ItemAbility, which is registered with
 * GameRegistry and FanAPI.itemsMap under its unlocalizedNameDirect.
 */
package de.gartetra.fanapi.client.builder;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.builder.BuildHelper;
import de.gartetra.fanapi.item.ItemAbility;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class BuildHelperClient extends BuildHelper {
	public TextureInjector injector = new TextureInjector();

	public BuildHelperClient() {
	}

	@Override
	public void initializeContentPacks(File file) {
		// For a file at a/b/c.cfg the root is a, so packs are read from a/fanapi.
		File root = file.getParentFile().getParentFile();
		File fanapiDir = new File(root.getAbsolutePath() + "/" + "fanapi");
		if (!fanapiDir.exists())
			fanapiDir.mkdirs();
		File[] packs = fanapiDir.listFiles();
		for (File pack : packs) {
			// Load Texture Packs
			injector.addToClassPath(pack);

			// Load Item Packs
			File[] packContents = pack.listFiles();
			// listFiles gives null for a pack that is a plain file, so such a pack only reaches
			// the injector.
			if (packContents == null)
				continue;
			for (File entry : packContents) {
				if (!entry.isDirectory() || entry.getName().equals("assets") || entry.getName().equals(".git") || entry.getName().equals("item"))
					continue;

				ItemAbility item = buildItem(entry);
				if(item != null) {
					GameRegistry.registerItem(item, item.unlocalizedNameDirect);
					FanAPI.itemsMap.put(item.unlocalizedNameDirect, item);
				}
			}
		}
		Minecraft.func_71410_x().func_110436_a();
	}
}
