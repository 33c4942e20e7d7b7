/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;

public abstract class TileEntityLockable extends TileEntity implements IInventory {
	/** The container a player opens on this inventory. */
	public abstract Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer player);

	/** The GUI id. */
	public abstract String func_174875_k();
}
