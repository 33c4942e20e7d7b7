/*
 * Tests the shrine blocks in one shared server world with one player, me. Covered: the gods
 * block's timed item creation and access rule, and the tribute block's digesting, ownership
 * countdown and break guard. Also covered: the scepter's take and place states, lightning reaching
 * the client, tile entity saving and shrine placement by world generation. Each test works at its
 * own x range so blocks from other tests do not interfere. The tribute test shortens the static
 * loseTime and deathTime and restores them at its end.
 */
package de.gartetra.fanapi;

import static org.junit.jupiter.api.Assertions.*;

import de.gartetra.fanapi.client.gui.*;
import de.gartetra.fanapi.container.*;
import de.gartetra.fanapi.tileentity.*;
import host.Launcher;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import static net.minecraft.init.Blocks.*;

/** J18-J23: block of gods, block of tributes, scepter, lightning sync, saving, shrine generation. */
class ShrineTest {
	@TempDir
	static File game;
	static Launcher l;
	static World w;
	static EntityPlayer me;
	static final EnumFacing UP = EnumFacing.UP;
	static final Block stone = field_150348_b, air = field_150350_a;

	@BeforeAll
	static void load() throws Exception {
		// creation_time 5 matches the gods cycle traced in the first test: the timer counts 1 to
		// 4, and the fifth open-sky tick makes the item and resets it to 0.
		Files.cfg(game, "config/fanapi.cfg", "general", "I:creation_time=5", "I:structure_rarity=1");
		// One item is marked as base so baseItems is not empty when the gods block makes an item.
		Files.cfg(new File(game, "fanapi/p/base"), "item_config.cfg", "item", "S:unlocalized_name=base", "B:is_base_item=true");
		l = Launcher.load(game);
		w = l.serverWorld;
		// me joins first and so is the client's own player, whose screen open() checks.
		me = l.join("me");
	}

	static BlockPos at(int x, int y, int z) {
		return new BlockPos(x, y, z);
	}

	static void set(BlockPos p, Block b) {
		w.func_175656_a(p, b.func_176223_P());
	}

	static Block block(BlockPos p) {
		return w.func_180495_p(p).func_177230_c();
	}

	static TileEntityGods gods(BlockPos p) {
		return (TileEntityGods) w.func_175625_s(p);
	}

	static TileEntityTribute trib(BlockPos p) {
		return (TileEntityTribute) w.func_175625_s(p);
	}

	/** Right click on the block; the container opened for the player, or null. */
	static Container open(BlockPos p, EntityPlayer pl) {
		// Both are cleared first so a container or screen left by an earlier call cannot pass as
		// newly opened; activation must return true even when nothing opens.
		pl.openContainer = null;
		l.client.currentScreen = null;
		assertTrue(block(p).func_180639_a(w, p, w.func_180495_p(p), pl, UP, .5f, .5f, .5f));
		return pl.openContainer;
	}

	/** Uses a held scepter of the state on the block; gives the state afterwards. */
	static int use(EntityPlayer pl, int state, BlockPos p, EnumFacing f, boolean done) {
		// The state goes in as the stack's third constructor value; func_77952_i afterwards gives
		// the state the use left.
		ItemStack s = pl.field_71071_by.field_70462_a[0] = new ItemStack(FanAPI.itemScepter, 1, state);
		assertEquals(done, FanAPI.itemScepter.func_180614_a(s, pl, w, p, f, .5f, .5f, .5f));
		return s.func_77952_i();
	}

	static boolean brk(BlockPos p, EntityPlayer pl) {
		return FanAPI.blockTributes.removedByPlayer(w, p, pl, true);
	}

	static long bolts(BlockPos p) {
		long n = 0;
		// A bolt counts only when its position equals the block's integer corner exactly.
		for (Entity e : l.clientWorld.field_72996_f)
			if (e instanceof EntityLightningBolt && e.field_70165_t == p.func_177958_n() && e.field_70163_u == p.func_177956_o() && e.field_70161_v == p.func_177952_p())
				n++;
		return n;
	}

	@Test
	void godsCreatesABaseItemUnderOpenSkyAndOpensGui0() {
		// cover is one block up and diagonally off p, not straight above it.
		BlockPos p = at(10, 64, 10), cover = at(11, 65, 9), t = at(14, 64, 10);
		set(p, FanAPI.blockGods);
		TileEntityGods g = gods(p);
		l.tick();
		assertEquals(1, g.timer);
		set(cover, stone);
		// With stone at cover the timer stays at 1.
		l.tick();
		w.func_175698_g(cover);
		ArrayList<Item> base = new ArrayList<Item>(FanAPI.baseItems);
		FanAPI.baseItems.clear();
		// With no base items the timer also stays at 1; the list is refilled right after.
		l.tick();
		FanAPI.baseItems.addAll((ArrayList) base);
		assertEquals(1, g.timer);
		// Three more ticks reach 4 without an item; the next one makes one base item, plays
		// thunder at the block, strikes one bolt and resets to 0.
		l.ticks(3);
		assertEquals(4, g.timer);
		assertNull(g.itemStack);
		long n = bolts(p);
		l.tick();
		assertEquals(0, g.timer);
		assertTrue(base.contains(g.itemStack.func_77973_b()));
		assertEquals(1, g.itemStack.field_77994_a);
		assertTrue(w.sounds.stream().anyMatch(s -> Arrays.asList(s).equals(Arrays.asList("ambient.weather.thunder", 10D, 64D, 10D))));
		assertEquals(n + 1, bolts(p));
		// While the made item is still in the block, the timer stays 0.
		l.tick();
		assertEquals(0, g.timer);

		Container c = open(p, me);
		assertEquals(ContainerGods.class, c.getClass());
		assertEquals(GuiContainerGods.class, l.client.currentScreen.getClass());
		ItemStack made = g.itemStack;
		// Moving slot 0 into slot 1 empties the block and puts the same stack object at the
		// player's inventory index 9.
		c.inventorySlots.get(1).putStack(c.inventorySlots.get(0).decrStackSize(1));
		assertNull(g.itemStack);
		assertSame(made, me.field_71071_by.field_70462_a[9]);

		set(t, FanAPI.blockTributes);
		// Linking to an owned tribute limits opening to its owner; for me activation still returns
		// true but opens nothing.
		g.tributesPos = t;
		trib(t).setOwner("godsOwner");
		assertNull(open(p, me));
		assertEquals(ContainerGods.class, open(p, l.join("godsOwner")).getClass());
		// field_75098_d set true lets me open it anyway; it is reset so later tests see me without
		// it.
		me.field_71075_bZ.field_75098_d = true;
		assertNotNull(open(p, me));
		me.field_71075_bZ.field_75098_d = false;
	}

	@Test
	void tributeDigestsDiamondBlocksLosesItsOwnerAndGuardsBreaking() {
		int lose = TileEntityTribute.loseTime, death = TileEntityTribute.deathTime;
		TileEntityTribute.loseTime = 3;
		TileEntityTribute.deathTime = 1;
		BlockPos p = at(30, 64, 10), cover = at(29, 65, 11);
		set(p, FanAPI.blockTributes);
		TileEntityTribute t = trib(p);
		EntityPlayer a = l.join("tribA"), b = l.join("tribB");
		t.setOwner("tribA");
		Container c = open(p, me);
		assertEquals(ContainerTribute.class, c.getClass());
		assertEquals(GuiContainerTribute.class, l.client.currentScreen.getClass());
		c.inventorySlots.get(0).putStack(new ItemStack(Item.func_150898_a(field_150484_ah), 2, 0));
		set(cover, stone);
		// Under cover nothing is digested: radius stays 0 and counter holds the shortened
		// loseTime, 3.
		l.tick();
		assertEquals(0, t.radius);
		assertEquals(3, t.counter);
		w.func_175698_g(cover);
		long n = bolts(p);
		l.tick();
		// Under open sky both items go in one tick, giving radius 6, one bolt, and counter 2.
		assertEquals(6, t.radius);
		assertNull(c.inventorySlots.get(0).getStack());
		assertEquals(n + 1, bolts(p));
		assertEquals(2, t.counter);
		ItemStack other = new ItemStack(Item.func_150898_a(stone), 1, 0);
		c.inventorySlots.get(0).putStack(other);
		l.tick();
		// An item of another kind is left in the slot.
		assertSame(other, t.itemStack);
		assertTrue(t.isOwner(a));
		// The counter runs out on the second tick after the digest, clearing the owner.
		l.tick();
		assertFalse(t.hasOwner());

		t.setOwner("tribA");
		// ownerDied sets the counter to deathTime, 1.
		t.ownerDied();
		assertEquals(1, t.counter);
		// While owned, a non-owner's break fails and the block stays; the owner's succeeds.
		assertFalse(brk(p, b));
		assertSame(FanAPI.blockTributes, block(p));
		assertTrue(brk(p, a));
		assertSame(air, block(p));
		set(p, FanAPI.blockTributes);
		trib(p).setOwner("tribA");
		b.field_71075_bZ.field_75098_d = true;
		assertTrue(brk(p, b));
		b.field_71075_bZ.field_75098_d = false;
		set(p, FanAPI.blockTributes);
		// An unowned tribute breaks for anyone.
		assertTrue(brk(p, b));
		assertSame(air, block(p));
		TileEntityTribute.loseTime = lose;
		TileEntityTribute.deathTime = death;
	}

	@Test
	void scepterRemovesAndPlacesGodsBlocksAndClaimsTributes() {
		BlockPos t = at(50, 64, 10), g = at(52, 64, 10), up = at(50, 65, 10), s = at(55, 64, 10);
		set(t, FanAPI.blockTributes);
		set(g, FanAPI.blockGods);
		gods(g).tributesPos = t;
		TileEntityTribute tr = trib(t);
		EntityPlayer a = l.join("scA"), b = l.join("scB");
		// State 0 on an unowned tribute claims it for a; the state stays 0.
		assertEquals(0, use(a, 0, t, UP, true));
		assertTrue(tr.isOwner(a));
		tr.counter = 5;
		// The owner using it again resets the counter to loseTime.
		assertEquals(0, use(a, 0, t, UP, true));
		assertEquals(TileEntityTribute.loseTime, tr.counter);
		tr.counter = 5;
		// Another player fails and changes neither owner nor counter.
		assertEquals(0, use(b, 0, t, UP, false));
		assertTrue(tr.isOwner(a));
		assertEquals(5, tr.counter);

		// b can't take a gods block linked to a's tribute; a takes it, leaving air and state 1.
		assertEquals(0, use(b, 0, g, UP, false));
		assertSame(FanAPI.blockGods, block(g));
		assertEquals(1, use(a, 0, g, UP, true));
		assertSame(air, block(g));
		// State 1 on the tribute places a linked gods block on the clicked face and returns to 0.
		assertEquals(0, use(a, 1, t, UP, true));
		assertEquals(t, gods(up).tributesPos);
		// The east face of that gods block gets another one at x 51 with the same link.
		assertEquals(0, use(a, 1, up, EnumFacing.EAST, true));
		assertEquals(t, gods(at(51, 65, 10)).tributesPos);
		// The face above the tribute is taken now, so the use fails and state stays 1.
		assertEquals(1, use(a, 1, t, UP, false));
		set(s, stone);
		// On plain stone a non-creative player places nothing.
		assertEquals(1, use(a, 1, s, UP, false));
		assertSame(air, block(at(55, 65, 10)));

		a.field_71075_bZ.field_75098_d = true;
		// With field_75098_d true, placing on stone works with no link, and state 0 then removes
		// it.
		assertEquals(1, use(a, 1, s, UP, true));
		assertNull(gods(at(55, 65, 10)).tributesPos);
		assertEquals(0, use(a, 0, at(55, 65, 10), UP, true));
		assertSame(air, block(at(55, 65, 10)));

		set(g, FanAPI.blockGods);
		// Anyone may take a gods block whose link points at air, at an unowned tribute, or at a
		// gods block.
		gods(g).tributesPos = at(58, 64, 10);
		assertEquals(1, use(b, 0, g, UP, true));
		set(g, FanAPI.blockGods);
		gods(g).tributesPos = at(58, 64, 10);
		set(at(58, 64, 10), FanAPI.blockTributes);
		assertEquals(1, use(b, 0, g, UP, true));
		set(g, FanAPI.blockGods);
		gods(g).tributesPos = at(58, 64, 10);
		set(at(58, 64, 10), FanAPI.blockGods); // the tribute is gone, another tile entity stands there
		assertEquals(1, use(b, 0, g, UP, true));
	}

	@Test
	void lightningReachesTheClientOnce() {
		BlockPos p = at(70, 64, 10);
		set(p, FanAPI.blockGods);
		long n = bolts(p);
		// One call adds one bolt on the client; the following func_175689_h adds none.
		gods(p).lightning();
		assertEquals(n + 1, bolts(p));
		w.func_175689_h(p);
		assertEquals(n + 1, bolts(p));
	}

	@Test
	void tileEntitiesSaveAndLoad() {
		BlockPos p = at(90, 64, 10), q = at(92, 64, 10);
		set(p, FanAPI.blockGods);
		set(q, FanAPI.blockTributes);
		TileEntityGods g = gods(p);
		g.timer = 3;
		g.itemStack = new ItemStack(FanAPI.baseItems.get(0), 1, 0);
		g.tributesPos = q;
		TileEntityTribute t = trib(q);
		t.setOwner("saver");
		t.radius = 9;
		t.itemStack = new ItemStack(Item.func_150898_a(field_150484_ah), 2, 0);
		NBTTagCompound n = new NBTTagCompound();
		// The compound holds the position too, so createAndLoad rebuilds the tile entity at p with
		// timer, link and item.
		g.func_145841_b(n);
		TileEntityGods g2 = (TileEntityGods) TileEntity.createAndLoad(n);
		assertEquals(p, g2.func_174877_v());
		assertEquals(3, g2.timer);
		assertEquals(q, g2.tributesPos);
		assertSame(FanAPI.baseItems.get(0), g2.itemStack.func_77973_b());
		n = new NBTTagCompound();
		t.func_145841_b(n);
		TileEntityTribute t2 = (TileEntityTribute) TileEntity.createAndLoad(n);
		assertTrue(t2.isOwner(l.join("saver")));
		// The counter is not carried over: it comes back as loseTime.
		assertEquals(TileEntityTribute.loseTime, t2.counter);
		assertEquals(9, t2.radius);
		assertSame(Item.func_150898_a(field_150484_ah), t2.itemStack.func_77973_b());
		assertEquals(2, t2.itemStack.field_77994_a);
	}

	@Test
	void shrineIsGeneratedInTheOverworldOnly() {
		// Chunk 20 starts at block 320; the layers at y 30 and y 40 reach 4 blocks past each chunk
		// edge.
		int cx = 20, x0 = cx * 16;
		for (int x = x0 - 4; x < x0 + 20; x++)
			for (int z = x0 - 4; z < x0 + 20; z++) {
				set(at(x, 30, z), field_150357_h);
				set(at(x, 40, z), stone);
			}
		l.populate(cx, cx);
		BlockPos c = null;
		for (int x = x0; x < x0 + 16; x++)
			for (int z = x0; z < x0 + 16; z++)
				if (block(at(x, 40, z)) == FanAPI.blockTributes)
					c = at(x, 40, z);
		assertNotNull(c);
		// d points 10 blocks into the chunk's other half: x 320..327 checks 330..337, else x-10,
		// which stays inside the layer down to 318.
		int x = c.func_177958_n(), z = c.func_177952_p(), d = x - x0 < 8 ? 10 : -10;
		for (int i = -1; i < 2; i++)
			for (int k = -1; k < 2; k++) {
				BlockPos q = at(x + i, 40, z + k);
				// The remainder is -1 or 1 for the four edge neighbours, since Java keeps the
				// sign, and 0 for centre and corners.
				if ((i + k) % 2 != 0) {
					assertSame(FanAPI.blockGods, block(q));
					assertEquals(c, gods(q).tributesPos);
				} else if (i != 0 || k != 0)
					assertSame(stone, block(q));
				assertSame(stone, block(at(x + i, 39, z + k)));
				assertSame(stone, block(at(x + i, 23, z + k)));
			}
		assertSame(field_150357_h, block(at(x, 30, z)));
		// Ten blocks away the y 40 stone is cleared while the y 30 layer stays.
		assertSame(air, block(at(x + d, 40, z)));
		assertSame(field_150357_h, block(at(x + d, 30, z)));

		// A world with provider id -1 gets no shrine: func_175672_r reports y 0 on every column.
		World other = new World(false, new WorldProvider(-1, false));
		GameRegistry.generateWorld(cx, cx, other, 1);
		for (int i = x0; i < x0 + 16; i++)
			for (int k = x0; k < x0 + 16; k++)
				assertEquals(0, other.func_175672_r(at(i, 0, k)).func_177956_o());
	}
}
