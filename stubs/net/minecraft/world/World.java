/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.gui.IUpdatePlayerListBox;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Stores blocks by column, tile entities, entities and players. A server world may be linked to the
 * client's world: block changes, description packets and tracked entities then reach it, as the
 * game's network does.
 */
public class World {
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	public final List<TileEntity> field_175730_i = new ArrayList<TileEntity>();
	/** The client's world that mirrors this server world, or null. */
	public World remote;
	/** Server entities and their copies in the remote world. */
	public final Map<Entity, Entity> tracked = new IdentityHashMap<Entity, Entity>();
	/** What was played here: sound name and position. */
	public final List<Object[]> sounds = new ArrayList<Object[]>();
	/** Explosions: x, y, z, strength. */
	public final List<double[]> explosions = new ArrayList<double[]>();
	private final Map<BlockPos, TreeMap<Integer, IBlockState>> columns = new HashMap<BlockPos, TreeMap<Integer, IBlockState>>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();

	public World(boolean isRemote, WorldProvider provider) {
		field_72995_K = isRemote;
		field_73011_w = provider;
	}

	private TreeMap<Integer, IBlockState> column(BlockPos pos) {
		BlockPos key = new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
		TreeMap<Integer, IBlockState> c = columns.get(key);
		if (c == null)
			columns.put(key, c = new TreeMap<Integer, IBlockState>());
		return c;
	}

	/** Block state at the position (air where nothing is set). */
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = column(pos).get(pos.func_177956_o());
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}

	/** Sets the block state; a block with a tile entity gets a new one here. */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		TileEntity old = tileEntities.remove(pos);
		if (old != null)
			field_175730_i.remove(old);
		Block block = state.func_177230_c();
		if (block == Blocks.field_150350_a)
			column(pos).remove(pos.func_177956_o());
		else
			column(pos).put(pos.func_177956_o(), state);
		if (block instanceof ITileEntityProvider) {
			TileEntity te = ((ITileEntityProvider) block).func_149915_a(this, state.getMeta());
			te.setWorld(this);
			te.setPos(pos);
			tileEntities.put(pos, te);
			if (te instanceof IUpdatePlayerListBox)
				field_175730_i.add(te);
		}
		if (remote != null)
			remote.func_175656_a(pos, state);
		return true;
	}

	/** Sets air. */
	public boolean func_175698_g(BlockPos pos) {
		return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	/** Is air. */
	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	/** Tile entity at the position. */
	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos);
	}

	/** The position above the top non-air block of the column (y 0 for an empty column). */
	public BlockPos func_175672_r(BlockPos pos) {
		TreeMap<Integer, IBlockState> c = column(pos);
		return new BlockPos(pos.func_177958_n(), c.isEmpty() ? 0 : c.lastKey() + 1, pos.func_177952_p());
	}

	/** Spawns the entity, posting EntityJoinWorldEvent; a tracked server entity gets its client copy. */
	public boolean func_72838_d(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)))
			return false;
		field_72996_f.add(entity);
		if (entity instanceof EntityPlayer)
			field_73010_i.add((EntityPlayer) entity);
		else if (remote != null && net.minecraftforge.fml.common.registry.EntityRegistry.isRegistered(entity.getClass()))
			track(entity, newCopy(entity));
		return true;
	}

	private Entity newCopy(Entity entity) {
		try {
			Entity copy = entity.getClass().getConstructor(World.class).newInstance(remote);
			copy.func_70096_w().values.putAll(entity.func_70096_w().values);
			return copy;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Links a server entity to its copy in the remote world and spawns the copy there. */
	public void track(Entity entity, Entity copy) {
		tracked.put(entity, copy);
		sync(entity, copy);
		copy.field_70169_q = copy.field_70165_t;
		copy.field_70167_r = copy.field_70163_u;
		copy.field_70166_s = copy.field_70161_v;
		remote.func_72838_d(copy);
	}

	private static void sync(Entity from, Entity to) {
		to.func_70107_b(from.field_70165_t, from.field_70163_u, from.field_70161_v);
		to.func_70101_b(from.field_70177_z, from.field_70125_A);
		to.field_70159_w = from.field_70159_w;
		to.field_70181_x = from.field_70181_x;
		to.field_70179_y = from.field_70179_y;
	}

	/** Removes an entity (and its copy) from the world. */
	public void removeEntity(Entity entity) {
		field_72996_f.remove(entity);
		field_73010_i.remove(entity);
		Entity copy = tracked.remove(entity);
		if (copy != null)
			remote.removeEntity(copy);
	}

	/** One world tick: tile entities, then entities; dead entities other than players leave. */
	public void tick() {
		for (TileEntity te : new ArrayList<TileEntity>(field_175730_i))
			((IUpdatePlayerListBox) te).func_73660_a();
		for (Entity e : new ArrayList<Entity>(field_72996_f)) {
			if (!e.field_70128_L)
				e.func_70071_h_();
			if (e.field_70128_L && !(e instanceof EntityPlayer))
				removeEntity(e);
		}
		for (Map.Entry<Entity, Entity> t : tracked.entrySet())
			sync(t.getKey(), t.getValue());
	}

	/** Plays a sound at a point. */
	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
		sounds.add(new Object[] { sound, x, y, z });
	}

	/** Plays a sound at an entity. */
	public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
		func_72908_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, sound, volume, pitch);
	}

	/** An explosion; it breaks the blocks within its strength, bedrock excepted, when asked to. */
	public Object func_72876_a(Entity source, double x, double y, double z, float strength, boolean destroyBlocks) {
		explosions.add(new double[] { x, y, z, strength });
		int r = (int) Math.ceil(strength);
		if (destroyBlocks)
			for (int i = -r; i <= r; i++)
				for (int j = -r; j <= r; j++)
					for (int k = -r; k <= r; k++) {
						BlockPos pos = new BlockPos(x + i, y + j, z + k);
						if (i * i + j * j + k * k <= strength * strength && func_180495_p(pos).func_177230_c() != Blocks.field_150357_h && !func_175623_d(pos))
							func_175698_g(pos);
					}
		return null;
	}

	/** Ray trace from one point to another: the first non-air block on the way, or null. */
	public MovingObjectPosition func_72901_a(Vec3 from, Vec3 to, boolean stopOnLiquid) {
		double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
		int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.05));
		for (int i = 0; i <= steps; i++) {
			BlockPos pos = new BlockPos(from.field_72450_a + dx * i / steps, from.field_72448_b + dy * i / steps, from.field_72449_c + dz * i / steps);
			if (!func_175623_d(pos))
				return new MovingObjectPosition(pos);
		}
		return null;
	}

	/** Player by name. */
	public EntityPlayer func_72924_a(String name) {
		for (EntityPlayer p : field_73010_i)
			if (p.func_70005_c_().equals(name))
				return p;
		return null;
	}

	/** Marks the block for update: its tile entity's description packet reaches the remote world's one. */
	public void func_175689_h(BlockPos pos) {
		TileEntity te = func_175625_s(pos);
		TileEntity copy = remote == null ? null : remote.func_175625_s(pos);
		if (te == null || copy == null)
			return;
		Packet packet = te.func_145844_m();
		if (packet instanceof S35PacketUpdateTileEntity)
			copy.onDataPacket(null, (S35PacketUpdateTileEntity) packet);
	}
}
