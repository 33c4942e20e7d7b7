package de.gartetra.fanapi.container;

import de.gartetra.fanapi.tileentity.TileEntityTribute;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The same layout as ContainerGods, over a tribute's slot.
 */
public class ContainerTribute extends ContainerGods {
	public ContainerTribute(InventoryPlayer playerInventory, TileEntityTribute tileEntity) {
		super(playerInventory, tileEntity);
	}
}
