/*
 * Lays out a one-slot block inventory above the player's inventory, and leaves to the block
 * inventory the check whether a player may still use it.
 */
package de.gartetra.fanapi.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/**
 * One slot over the block's inventory, then the player's 27 inventory and 9 hotbar slots.
 */
public class ContainerGods extends Container {
	public IInventory tileEntity;

	public ContainerGods(InventoryPlayer playerInventory, IInventory tileEntity) {
		this.tileEntity = tileEntity;
		// Slot index 0 of the block inventory, at 80,35.
		func_75146_a(new Slot(tileEntity, 0, 80, 35));
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				// The three rows cover player inventory indices 9 to 35 in 18-pixel steps; for
				// example, row 1, column 2 is index 20 at 44,102.
				func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return tileEntity.func_70300_a(player);
	}
}
