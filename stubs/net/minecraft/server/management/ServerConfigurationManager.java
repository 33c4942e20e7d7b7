/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class ServerConfigurationManager {
	/** The server's players. */
	public final List<EntityPlayer> field_72404_b = new ArrayList<EntityPlayer>();
}
