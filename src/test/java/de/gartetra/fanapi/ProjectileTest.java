/*
 * Checks a thrown ability from end to end. Config files in a temporary game folder define a bolt
 * item whose right click fires an entity effect, and a nested collection that reacts to entity_hit
 * with a health change, a block change and consume. Server-side tests check what the thrown
 * EntityAbility does to what it hits. The client test checks how its tracked copy is drawn. All
 * tests share one Launcher and world, so each puts its players at its own x range.
 */
package de.gartetra.fanapi;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;

import java.io.File;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J17: an `entity` effect throws an EntityAbility whose collections act on what it hits; drawn on the client. */
class ProjectileTest {
	@TempDir
	static File game;
	static Launcher l;

	@BeforeAll
	static void load() throws Exception {
		// Health starts at 50 of 100. The tests compare against the value read before firing, not
		// against 50.
		Files.cfg(game, "config/fanapi.cfg", "stats", "D:health_max=100", "D:health=50");
		File c = new File(game, "fanapi/p/bolt/collections/0");
		// Two parents up from collections/0 is the bolt's own folder, where its item config goes;
		// the item is later fetched as fanapi:bolt.
		Files.cfg(c.getParentFile().getParentFile(), "item_config.cfg", "item", "S:unlocalized_name=bolt", "I:cooldown=5");
		Files.cfg(c, "triggers/t.cfg", "trigger", "S:trigger_type=enum", "S:arguments=activationtype:right_click");
		Files.cfg(c, "detectors/d.cfg", "detector", "S:detector_type=owner");
		// The last three doubles equal the colour near() demands of every quad, and 0.5 equals the
		// per-tick speed asserted on the motion.
		Files.cfg(c, "effects/e.cfg", "effect", "S:effect_type=entity",
				"S:arguments=collections:sub;double:0.5;double:1;double:0.25;double:0.5;double:0.75");
		File s = new File(c, "effects/sub/collections/0");
		Files.cfg(s, "triggers/t.cfg", "trigger", "S:trigger_type=enum", "S:arguments=activationtype:entity_hit");
		Files.cfg(s, "detectors/d.cfg", "detector", "S:detector_type=entity_hit");
		Files.cfg(s, "effects/h.cfg", "effect", "S:effect_type=health_modify", "S:arguments=double:-5;operationtype:plus");
		Files.cfg(s, "effects/b.cfg", "effect", "S:effect_type=set_block", "S:arguments=offset:x-0;boolean:true;string:diamond_block");
		Files.cfg(s, "effects/c.cfg", "effect", "S:effect_type=consume");
		l = Launcher.load(game);
		// viewer joins first, so it becomes the client's own player that rel() measures from.
		l.join("viewer");
	}

	static EntityPlayerMP at(String name, double x, double z, float yaw) {
		EntityPlayerMP p = l.join(name);
		p.func_70634_a(x, 10, z);
		p.func_70101_b(yaw, 0);
		return p;
	}

	static EntityAbility fire(EntityPlayerMP p) {
		ItemStack s = new ItemStack(Item.REGISTRY.get("fanapi:bolt"), 1, 0);
		p.field_71071_by.add(s);
		// The list size before the use is the index where the single new entity must land;
		// anything but exactly one new entity fails.
		int n = l.serverWorld.field_72996_f.size();
		s.func_77973_b().func_77659_a(s, l.serverWorld, p);
		assertEquals(n + 1, l.serverWorld.field_72996_f.size());
		return (EntityAbility) l.serverWorld.field_72996_f.get(n);
	}

	static double hp(EntityPlayerMP p) {
		return PlayerProfile.getProfile(p).getStats().health;
	}

	@Test
	void hitPlayerGetsEffectsAndConsumeKillsProjectile() {
		EntityPlayerMP a = at("a1", 0.5, 0.5, 0), b = at("b1", 0.5, 5.5, 0);
		double ha = hp(a), hb = hp(b);
		EntityAbility e = fire(a);
		assertArrayEquals(new double[] { 0.5, 11.62, 0.5, 0, 0, 0.5 },
				new double[] { e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70159_w, e.field_70181_x, e.field_70179_y }, 1e-6);
		// 15 ticks at 0.5 cover 7.5 blocks, past the 5 blocks from a to b.
		l.ticks(15);
		assertEquals(hb - 5, hp(b), 1e-9);
		// The shooter is not hit by its own projectile.
		assertEquals(ha, hp(a), 1e-9);
		assertTrue(e.field_70128_L);
		assertFalse(l.serverWorld.field_72996_f.contains(e));
		// Consume also drops the projectile from the server-to-client tracking map, not only from
		// the world list.
		assertFalse(l.serverWorld.tracked.containsKey(e));
	}

	@Test
	void twoProjectilesInFlightEachHitTheirOwnTarget() {
		// The pairs stand 10 blocks apart on x so the flights cannot cross; d is 8 blocks from c,
		// and 25 ticks at 0.5 give 12.5 blocks.
		EntityPlayerMP a = at("a4", 60.5, 0.5, 0), b = at("b4", 60.5, 5.5, 0), c = at("c4", 70.5, 0.5, 0), d = at("d4", 70.5, 8.5, 0);
		double hb = hp(b), hd = hp(d);
		EntityAbility e = fire(a), f = fire(c);
		l.ticks(25);
		// Exactly one hit each, so neither projectile struck twice or struck the other target.
		assertEquals(hb - 5, hp(b), 1e-9);
		assertEquals(hd - 5, hp(d), 1e-9);
		assertTrue(e.field_70128_L && f.field_70128_L);
	}

	@Test
	void hitBlockGetsBlockEffects() {
		// Yaw -90 turns the flight onto +x at 0.5 per tick; the stone at x 24, y 11 lies 3.5
		// blocks ahead, just under the 11.62 start height.
		EntityPlayerMP a = at("a2", 20.5, 0.5, -90);
		BlockPos stone = new BlockPos(24, 11, 0);
		l.serverWorld.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		double ha = hp(a);
		EntityAbility e = fire(a);
		assertEquals(0.5, e.field_70159_w, 1e-6);
		l.ticks(15);
		// The offset x-0 makes set_block replace the hit block itself.
		assertSame(Blocks.field_150484_ah, l.serverWorld.func_180495_p(stone).func_177230_c());
		assertTrue(e.field_70128_L);
		assertEquals(ha, hp(a), 1e-9);
	}

	static double[] rel(Entity c) {
		Entity v = l.client.field_71439_g;
		return new double[] { c.field_70165_t - v.field_70165_t, c.field_70163_u - v.field_70163_u, c.field_70161_v - v.field_70161_v };
	}

	/**
	 * Fails at once on any quad of another colour; counts quads within d of p on all three axes.
	 */
	static int near(double[] p, double d) {
		int n = 0;
		for (Tessellator.Quad q : Tessellator.func_178181_a().quads) {
			assertArrayEquals(new float[] { 0.25f, 0.5f, 0.75f }, q.color);
			if (Math.abs(q.at[0] - p[0]) <= d && Math.abs(q.at[1] - p[1]) <= d && Math.abs(q.at[2] - p[2]) <= d)
				n++;
		}
		return n;
	}

	@Test
	void clientDrawsColouredCloudThatFollowsAndNbtKills() {
		EntityPlayerMP a = at("a3", 40.5, 0.5, 0);
		EntityAbility e = fire(a);
		// tracked maps each server entity to its client-side copy.
		Entity c = l.serverWorld.tracked.get(e);
		assertTrue(c instanceof EntityAbility);
		assertTrue(l.clientWorld.field_72996_f.contains(c));
		l.tick();
		assertTrue(l.client.func_175598_ae().rendered.contains(c));
		double[] p1 = rel(c);
		Tessellator t = Tessellator.func_178181_a();
		// Quads accumulate in the shared tessellator, so clearing here makes the next count cover
		// one frame.
		t.quads.clear();
		l.tick();
		double[] p2 = rel(c);
		assertEquals(0.5, p2[2] - p1[2], 1e-6);
		assertEquals(8, t.quads.size());
		// All 8 quads of this frame sit at p1, where the copy stood before this tick moved it to
		// p2.
		assertEquals(8, near(p1, 1e-4));
		t.quads.clear();
		l.tick();
		// The earlier 8 stay within 0.05 of p1 while 8 new ones appear at p2, so the cloud trails
		// the projectile.
		assertEquals(16, t.quads.size());
		assertEquals(8, near(p2, 1e-4));
		assertEquals(8, near(p1, 0.05));

		// Reading an empty compound on the copy and writing one from the server entity each mark
		// it dead; the next tick removes both.
		c.func_70037_a(new NBTTagCompound());
		assertTrue(c.field_70128_L);
		e.func_70014_b(new NBTTagCompound());
		assertTrue(e.field_70128_L);
		l.tick();
		assertFalse(l.serverWorld.field_72996_f.contains(e));
		assertFalse(l.clientWorld.field_72996_f.contains(c));
	}
}
