package de.gartetra.fanapi;

import static org.junit.jupiter.api.Assertions.*;

import de.gartetra.fanapi.client.renderer.ParticleHelper;
import de.gartetra.fanapi.client.renderer.ParticleRenderer;
import de.gartetra.fanapi.network.NetworkHandler;

import host.Launcher;

import java.io.File;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J5: each effect type reaches its result from a right click (one pack item per effect); J6: item and buff stats in the working stats. */
class EffectsTest {
	@TempDir
	static File game;
	static Launcher l;
	static EntityPlayerMP me;
	static final String RC = "activationtype:right_click", HURT = "activationtype:damage_received";

	/** An item whose collection 0 has the trigger, the detector ("owner", or "ranged" over 3 blocks) and the effect. */
	static File item(String name, String trigger, String detector, String type, String args) {
		File d = new File(game, "fanapi/p/" + name);
		Files.cfg(d, "item_config.cfg", "item", "S:unlocalized_name=" + name);
		coll(new File(d, "collections/0"), trigger, detector, type, args);
		return d;
	}

	static void coll(File c, String trigger, String detector, String type, String args) {
		if (trigger != null)
			Files.cfg(c, "triggers/t.cfg", "trigger", "S:trigger_type=" + (trigger.startsWith("string") ? "string" : "enum"), "S:arguments=" + trigger);
		Files.cfg(c, "detectors/d.cfg", "detector", "S:detector_type=" + detector, "S:arguments=" + (detector.equals("ranged") ? "double:3" : ""));
		Files.cfg(c, "effects/e.cfg", "effect", "S:effect_type=" + type, "S:arguments=" + args);
	}

	@BeforeAll
	static void load() throws Exception {
		Files.cfg(game, "config/fanapi.cfg", "stats", "D:health_max=100", "D:health=100", "D:mana_max=50", "D:mana=20");
		File gear = new File(game, "fanapi/p/gear");
		Files.cfg(gear, "item_config.cfg", "item", "S:unlocalized_name=gear");
		Files.cfg(gear, "item_stats.cfg", "stats", "D:armor=5", "D:health=50", "D:mana=9", "D:health_max=20");
		item("hard", RC, "ranged", "stat_modify", "double:7;operationtype:plus;string:armor");
		File buff = item("buff", RC, "ranged", "apply_buff", "buff:b");
		Files.cfg(buff, "collections/0/effects/b/buff_config.cfg", "buff", "I:max_tick_time=100");
		Files.cfg(buff, "collections/0/effects/b/buff_stats.cfg", "stats", "D:armor=3", "D:health=40", "D:mana=4");
		item("heal", RC, "ranged", "health_modify", "double:-30;operationtype:plus");
		item("mana", RC, "ranged", "mana_modify", "double:2;operationtype:multiply");
		Files.cfg(item("hit", RC, "ranged", "inflict_damage", "damagebuilder:value-10_type-direct_knowledge-2-true_armor-1-false"), "item_stats.cfg", "stats", "D:knowledge=5");
		item("punch", RC, "ranged", "inflict_damage", "damage:type-direct_value-20");
		item("halve", HURT, "owner", "modify_action_amount", "double:0.5;operationtype:multiply");
		item("guard", HURT, "owner", "cancel_action", "");
		Files.cfg(item("magic", HURT, "owner", "modify_action_damagetype", "damagetype:magic"), "item_stats.cfg", "stats", "D:magic_resist=200");
		item("mark", RC, "ranged", "add_target", "string:foe;integer:-1");
		item("unmark", RC, "ranged", "remove_target", "string:foe");
		coll(new File(item("chain", RC, "ranged", "chain", "collections:c"), "collections/0/effects/c/collections/0"), null, "owner", "health_modify", "double:-5;operationtype:plus");
		item("ping", RC, "ranged", "activation_string", "string:ping");
		item("pong", "string:ping", "owner", "health_modify", "double:-7;operationtype:plus");
		item("build", RC, "ranged", "set_block", "offset:y-m2;boolean:false;string:stone");
		item("paint", RC, "ranged", "set_block", "offset:y-m2;boolean:true;string:diamond_block");
		item("boom", RC, "ranged", "explode", "offset:y-3;boolean:false;double:2");
		item("burn", RC, "ranged", "fire", "integer:4");
		item("jump", RC, "ranged", "teleport_to", "");
		item("slow", RC, "ranged", "set_movement", "double:0.3");
		item("shoot", RC, "ranged", "entity", "collections:none;double:1;double:0.5");
		item("sound", RC, "owner", "play_sound", "string:mob.ghast.scream");
		item("eat", RC, "owner", "consume", "");
		item("spark", RC, "owner", "particle", "integer:20;integer:2;integer:10;double:0;double:1;double:1;double:0.5;double:0;double:0;double:1;double:0");
		l = Launcher.load(game);
		me = join("Me", -1000); // joined first: the client's own player, the only one the network delivers to
	}

	static EntityPlayerMP join(String name, double x) {
		EntityPlayerMP p = l.join(name);
		p.func_70634_a(x, 64, 0);
		return p;
	}

	/** The item in the current slot, right clicked. */
	static void click(EntityPlayer p, String name) {
		ItemStack s = new ItemStack(FanAPI.itemsMap.get(name), 1, 0);
		p.field_71071_by.field_70462_a[p.field_71071_by.currentItem] = s;
		s.func_77973_b().func_77659_a(s, l.serverWorld, p);
	}

	static void hold(EntityPlayer p, String name) {
		p.field_71071_by.field_70462_a[5] = new ItemStack(FanAPI.itemsMap.get(name), 1, 0);
	}

	static Stats st(EntityPlayer p) {
		return PlayerProfile.getProfile(p).getStats();
	}

	static Block block(BlockPos pos) {
		return l.serverWorld.func_180495_p(pos).func_177230_c();
	}

	/** J6 with stat_modify and apply_buff: item and buff stats add, health and mana stay the profile's; stat_modify changes the base stats only; each buff is a clone. */
	@Test
	void statEffectsAndWorkingStats() {
		EntityPlayerMP a = join("A1", 1000), b = join("B1", 1002);
		hold(b, "gear");
		PlayerProfile p = PlayerProfile.getProfile(b);
		Stats s = p.getStats();
		assertEquals(5, s.armor);
		assertEquals(120, s.health_max);
		assertEquals(100, s.health);
		assertEquals(20, s.mana);
		click(a, "hard");
		assertEquals(7, p.getStatsClient().armor);
		assertEquals(100, p.getStatsClient().health_max); // the item's stats are not baked in
		assertEquals(12, p.getStats().armor);
		assertEquals(0, st(a).armor);
		click(a, "buff");
		click(a, "buff");
		assertEquals(2, p.buffList.size());
		assertNotSame(p.buffList.get(0), p.buffList.get(1));
		s = p.getStats();
		assertEquals(18, s.armor);
		assertEquals(100, s.health);
		assertEquals(20, s.mana);
		assertTrue(PlayerProfile.getProfile(a).buffList.isEmpty());
	}

	/** health_modify, mana_modify and inflict_damage change the target's profile, not the caster's; damage is built from both players' stats. */
	@Test
	void healthManaAndDamage() {
		EntityPlayerMP a = join("A2", 2000), b = join("B2", 2002);
		hold(b, "gear");
		click(a, "heal");
		click(a, "mana");
		assertEquals(70, st(b).health);
		assertEquals(40, st(b).mana);
		assertEquals(100, st(a).health);
		assertEquals(20, st(a).mana);
		click(a, "hit"); // 10 + 2 * the caster's knowledge 5 + 1 * the target's armor 5
		assertEquals(45, st(b).health);
		assertEquals(100, st(a).health);
	}

	/** modify_action_amount, cancel_action, modify_action_damagetype: the target's damage_received item halves, cancels, retypes the damage. */
	@Test
	void actionEffects() {
		EntityPlayerMP a = join("A3", 3000), b = join("B3", 3002);
		hold(b, "halve");
		click(a, "punch");
		assertEquals(90, st(b).health);
		hold(b, "guard");
		click(a, "punch");
		assertEquals(90, st(b).health);
		hold(b, "magic");
		click(a, "punch"); // direct made magic: 20 * 200 / (200 + magic resist 200)
		assertEquals(80, st(b).health);
	}

	/** add_target, remove_target change the caster's target map; chain runs the named collections with the caster; activation_string reaches a string trigger. */
	@Test
	void targetsChainAndStrings() {
		EntityPlayerMP a = join("A4", 4000), b = join("B4", 4002);
		PlayerProfile pa = PlayerProfile.getProfile(a);
		click(a, "mark");
		assertEquals(Arrays.asList(PlayerProfile.getProfile(b)), pa.targetMap.getTargets("foe"));
		assertTrue(PlayerProfile.getProfile(b).targetMap.targets.isEmpty());
		click(a, "unmark");
		assertTrue(pa.targetMap.targets.isEmpty());
		click(a, "chain"); // collection c's owner detector hits the caster
		assertEquals(95, st(a).health);
		assertEquals(100, st(b).health);
		hold(b, "pong");
		click(a, "ping");
		assertEquals(93, st(b).health);
		assertEquals(95, st(a).health);
	}

	/** set_block (into air, or replacing unless bedrock or obsidian), explode, fire, set_movement, play_sound, entity, teleport_to, consume. */
	@Test
	void worldEffects() {
		EntityPlayerMP a = join("A5", 5000), b = join("B5", 5002);
		World w = l.serverWorld;
		BlockPos pos = new BlockPos(5002, 62, 0);
		click(a, "build");
		assertSame(Blocks.field_150348_b, block(pos));
		click(a, "paint");
		assertSame(Blocks.field_150484_ah, block(pos));
		click(a, "build");
		assertSame(Blocks.field_150484_ah, block(pos));
		for (Block hard : new Block[] { Blocks.field_150343_Z, Blocks.field_150357_h }) {
			w.func_175656_a(pos, hard.func_176223_P());
			click(a, "paint");
			assertSame(hard, block(pos));
		}
		click(a, "boom");
		assertArrayEquals(new double[] { 5002, 67, 0, 2 }, w.explosions.get(w.explosions.size() - 1));
		click(a, "burn");
		assertEquals(80, b.fireTicks);
		assertEquals(0, a.fireTicks);
		click(a, "slow");
		assertEquals(0.3F, b.field_71075_bZ.walkSpeed);
		assertEquals(0.1F, a.field_71075_bZ.walkSpeed);
		w.sounds.clear();
		click(a, "sound"); // owner detector: the block below the caster, then the caster
		assertEquals(Arrays.asList("mob.ghast.scream", 5000.5, 63.5, 0.5), Arrays.asList(w.sounds.get(0)));
		assertEquals(Arrays.asList("mob.ghast.scream", 5000.0, 64.0, 0.0), Arrays.asList(w.sounds.get(1)));
		click(a, "shoot");
		EntityAbility e = null;
		for (Entity x : w.field_72996_f)
			if (x instanceof EntityAbility)
				e = (EntityAbility) x;
		assertSame(b, e.owner);
		assertEquals(5002, e.field_70165_t);
		click(a, "jump");
		assertEquals(5002, a.field_70165_t);
		click(a, "eat");
		assertNull(a.field_71071_by.func_70448_g());
	}

	/** particle: one PacketParticle per target, decoded by the client into ParticleRenderer.list. */
	@Test
	void particleReachesTheClient() {
		ParticleRenderer.list.clear();
		int sent = NetworkHandler.channels.delivered;
		click(me, "spark");
		assertEquals(2, NetworkHandler.channels.delivered - sent);
		ParticleHelper atBlock = ParticleRenderer.list.get(0), atPlayer = ParticleRenderer.list.get(1);
		assertEquals(-999.5, atBlock.rposX);
		// the block below at y 63, plus 0.5 and the offset 1
		assertEquals(64.5, atBlock.rposY);
		assertSame(l.client.field_71439_g, atPlayer.entityPlayer);
		assertEquals(20, atPlayer.lifeTime);
		assertEquals(1F, atPlayer.r);
		assertEquals(0.5F, atPlayer.g);
	}
}
