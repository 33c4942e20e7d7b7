/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
	public final List<Slot> inventorySlots = new ArrayList<Slot>();

	/** Adds a slot. */
	protected Slot func_75146_a(Slot slot) {
		inventorySlots.add(slot);
		return slot;
	}

	/** Whether the player may use this container. */
	public abstract boolean func_75145_c(EntityPlayer player);
}
