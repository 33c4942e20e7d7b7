/*
 * Maps GUI id 0 to the gods tile entity and id 1 to the tribute tile entity at x, y, z. It returns
 * a container from getServerGuiElement and the matching GUI screen from getClientGuiElement. Both
 * methods return null for an unknown id, or when the block holds no tile entity or one of the
 * wrong type, so ids and tile types must stay paired the same way in both.
 */
package de.gartetra.fanapi.network;

import de.gartetra.fanapi.client.gui.GuiContainerGods;
import de.gartetra.fanapi.client.gui.GuiContainerTribute;
import de.gartetra.fanapi.container.ContainerGods;
import de.gartetra.fanapi.container.ContainerTribute;
import de.gartetra.fanapi.tileentity.TileEntityGods;
import de.gartetra.fanapi.tileentity.TileEntityTribute;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		if (id == 0) {
			TileEntity t = world.func_175625_s(new BlockPos(x, y, z));
			// The instanceof test already rejects null, so only a TileEntityGods reaches the cast.
			if (t != null && t instanceof TileEntityGods) {
				return new ContainerGods(player.field_71071_by, (TileEntityGods) t);
			}
		} else if (id == 1) {
			TileEntity t = world.func_175625_s(new BlockPos(x, y, z));
			if (t != null && t instanceof TileEntityTribute) {
				return new ContainerTribute(player.field_71071_by, (TileEntityTribute) t);
			}
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		if (id == 0) {
			TileEntity t = world.func_175625_s(new BlockPos(x, y, z));
			if (t != null && t instanceof TileEntityGods) {
				return new GuiContainerGods(player.field_71071_by, (TileEntityGods) t);
			}
		}
		if (id == 1) {
			TileEntity t = world.func_175625_s(new BlockPos(x, y, z));
			if (t != null && t instanceof TileEntityTribute) {
				return new GuiContainerTribute(player.field_71071_by, (TileEntityTribute) t);
			}
		}
		return null;
	}

}
