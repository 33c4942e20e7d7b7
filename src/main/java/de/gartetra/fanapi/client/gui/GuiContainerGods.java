/*
 * Draws the screen for a ContainerGods: the background pass binds the ResourceLocation built from
 * the texture string and draws it, and the foreground pass writes the block inventory's name.
 * Subclasses reuse both passes and hand in their own container and texture path through the
 * protected constructor.
 */
package de.gartetra.fanapi.client.gui;

import de.gartetra.fanapi.container.ContainerGods;
import de.gartetra.fanapi.tileentity.TileEntityGods;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The screen over ContainerGods: its background texture and the container's name.
 */
public class GuiContainerGods extends GuiContainer {
	public IInventory tileEntity;
	public ResourceLocation texture;

	/**
	 * Builds its own ContainerGods over the player's inventory and the block, with the gods
	 * texture.
	 */
	public GuiContainerGods(InventoryPlayer playerInventory, TileEntityGods tileEntity) {
		this(new ContainerGods(playerInventory, tileEntity), tileEntity, "fanapi:textures/gui/gods.png");
	}

	protected GuiContainerGods(ContainerGods container, IInventory tileEntity, String texture) {
		super(container);
		this.tileEntity = tileEntity;
		this.texture = new ResourceLocation(texture);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// Resets the draw colour to opaque white, so the background is not tinted by a colour set
		// earlier.
		GL11.glColor4f(1F, 1F, 1F, 1F);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		field_146289_q.func_175065_a(tileEntity.func_70005_c_(), 8, 6, 4210752, false);
	}
}
