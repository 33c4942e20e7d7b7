/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
