/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
	/** Registered tile entity classes by id, and ids by class. */
	public static final Map<String, Class<? extends TileEntity>> ID_TO_CLASS = new HashMap<String, Class<? extends TileEntity>>();
	public static final Map<Class<? extends TileEntity>, String> CLASS_TO_ID = new HashMap<Class<? extends TileEntity>, String>();

	protected World worldObj;
	protected BlockPos pos = new BlockPos(0, 0, 0);

	/** The world. */
	public World func_145831_w() {
		return worldObj;
	}

	public void setWorld(World world) {
		worldObj = world;
	}

	/** The position. */
	public BlockPos func_174877_v() {
		return pos;
	}

	public void setPos(BlockPos pos) {
		this.pos = pos;
	}

	/** Reads the position. */
	public void func_145839_a(NBTTagCompound nbt) {
		pos = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
	}

	/** Writes the registered id and the position. */
	public void func_145841_b(NBTTagCompound nbt) {
		nbt.func_74778_a("id", CLASS_TO_ID.get(getClass()));
		nbt.func_74768_a("x", pos.func_177958_n());
		nbt.func_74768_a("y", pos.func_177956_o());
		nbt.func_74768_a("z", pos.func_177952_p());
	}

	/** The description packet sent to clients; none by default. */
	public Packet func_145844_m() {
		return null;
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
	}

	/** Marks dirty. */
	public void func_70296_d() {
	}

	/** A new tile entity of the id saved in the NBT, loaded from it; null for an unknown id. */
	public static TileEntity createAndLoad(NBTTagCompound nbt) {
		Class<? extends TileEntity> c = ID_TO_CLASS.get(nbt.func_74779_i("id"));
		if (c == null)
			return null;
		try {
			TileEntity te = c.newInstance();
			te.func_145839_a(nbt);
			return te;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
