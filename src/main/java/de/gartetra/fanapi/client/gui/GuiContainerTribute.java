/*
 * Shows a ContainerTribute with the tribute texture, reusing the background and name drawing of
 * GuiContainerGods through its protected constructor.
 */
package de.gartetra.fanapi.client.gui;

import de.gartetra.fanapi.container.ContainerTribute;
import de.gartetra.fanapi.tileentity.TileEntityTribute;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The screen over ContainerTribute, with the tribute's background texture.
 */
public class GuiContainerTribute extends GuiContainerGods {
	public GuiContainerTribute(InventoryPlayer playerInventory, TileEntityTribute tileEntity) {
		super(new ContainerTribute(playerInventory, tileEntity), tileEntity, "fanapi:textures/gui/tribute.png");
	}
}
