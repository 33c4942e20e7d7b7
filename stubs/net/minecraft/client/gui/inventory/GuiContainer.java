/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.inventory.Container;

/** A screen over a container, drawn in the middle of a width by height screen. */
public abstract class GuiContainer extends Gui {
	public final Container inventorySlots;
	public int width = 427, height = 240;
	protected int field_146999_f = 176, field_147000_g = 166;
	protected int field_147003_i, field_147009_r;
	protected FontRenderer field_146289_q = Minecraft.func_71410_x().field_71466_p;

	public GuiContainer(Container container) {
		inventorySlots = container;
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		field_147003_i = (width - field_146999_f) / 2;
		field_147009_r = (height - field_147000_g) / 2;
		func_146976_a(partialTicks, mouseX, mouseY);
		func_146979_b(mouseX, mouseY);
	}

	/** Draws the background. */
	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	/** Draws the foreground, relative to the screen's corner. */
	protected void func_146979_b(int mouseX, int mouseY) {
	}
}
