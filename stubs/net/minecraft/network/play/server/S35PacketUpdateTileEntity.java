/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;

public class S35PacketUpdateTileEntity implements Packet {
	public final BlockPos pos;
	public final int metadata;
	private final NBTTagCompound nbt;

	public S35PacketUpdateTileEntity(BlockPos pos, int metadata, NBTTagCompound nbt) {
		this.pos = pos;
		this.metadata = metadata;
		this.nbt = nbt;
	}

	/** The carried data. */
	public NBTTagCompound func_148857_g() {
		return nbt;
	}
}
