/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.ModMetadata;

public class FMLPreInitializationEvent {
	private final File configFile;
	private final ModMetadata metadata;

	public FMLPreInitializationEvent(File configFile, ModMetadata metadata) {
		this.configFile = configFile;
		this.metadata = metadata;
	}

	/** config/<modid>.cfg in the game folder. */
	public File getSuggestedConfigurationFile() {
		return configFile;
	}

	public ModMetadata getModMetadata() {
		return metadata;
	}
}
