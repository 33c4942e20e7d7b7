/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer {
	private static MinecraftServer instance;
	private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();

	public MinecraftServer() {
		instance = this;
	}

	/** The running server. */
	public static MinecraftServer func_71276_C() {
		return instance;
	}

	/** Its player list. */
	public ServerConfigurationManager func_71203_ab() {
		return configurationManager;
	}
}
