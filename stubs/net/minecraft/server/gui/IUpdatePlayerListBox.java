/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.server.gui;

public interface IUpdatePlayerListBox {
	/** Called every world tick. */
	void func_73660_a();
}
