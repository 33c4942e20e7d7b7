/*
 * Writes a config with regenerating base stats and pack items whose right click applies a buff or
 * sends an activation string. It then loads once and joins a differently named player for each
 * test. The tests tick the launcher and check how the profile regenerates, counts down targets,
 * invisibility and attack time, and runs a buff's tick, removal, cooldown and consume collections.
 * They also check how stats reach the client and the saved entity data, and how a rebuilt profile
 * reads them back.
 */
package de.gartetra.fanapi;

import static de.gartetra.fanapi.effect.EnumOperationType.MINUS;
import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J7 profile ticking (incl. buff cooldown and consume), J8 stats sync, J9 persistence. */
class ProfileTest {
	@TempDir
	static File game;
	static Launcher L;

	/**
	 * Each collection folder gets one trigger, an owner detector and one effect.
	 */
	static void coll(File c, String trig, String arg, String eff, String effArg) {
		Files.cfg(c, "triggers/t.cfg", "trigger", "S:trigger_type=" + trig, "S:arguments=" + arg);
		Files.cfg(c, "detectors/d.cfg", "detector", "S:detector_type=owner");
		Files.cfg(c, "effects/e.cfg", "effect", "S:effect_type=" + eff, "S:arguments=" + effArg);
	}

	/** An item whose right click applies buff b (its effects' subfolder); returns b's collections folder. */
	static File applier(String name, int maxTick, int cooldown, String... stats) {
		File c = item(name, "apply_buff", "buff:b");
		File b = new File(c, "effects/b");
		// The buff lasts maxTick ticks; cooldown is the gap between firings of its tick
		// collections.
		Files.cfg(b, "buff_config.cfg", "buff", "I:max_tick_time=" + maxTick, "I:cooldown=" + cooldown);
		Files.cfg(b, "buff_stats.cfg", "stats", stats);
		return new File(b, "collections");
	}

	static File item(String name, String eff, String arg) {
		File i = new File(game, "fanapi/p/" + name);
		Files.cfg(i, "item_config.cfg", "item", "S:unlocalized_name=" + name);
		File c = new File(i, "collections/0");
		coll(c, "enum", "activationtype:right_click", eff, arg);
		return c;
	}

	/** A buff collection adding 1 to the stat on each activation of the type. */
	static void count(File colls, int n, String type, String stat) {
		// The collection folder is named by its index n under the buff's collections folder.
		coll(new File(colls, "" + n), "enum", "activationtype:" + type, "stat_modify", "double:1;operationtype:plus;string:" + stat);
	}

	@BeforeAll
	static void load() throws Exception {
		// Regen is applied per tick as a hundredth: health_regen 100 adds 1 and mana_regen 50 adds
		// 0.5.
		Files.cfg(game, "config/fanapi.cfg", "stats", "D:health=50", "D:health_max=100", "D:mana=10", "D:mana_max=50", "D:health_regen=100",
				"D:mana_regen=50", "D:armor=3", "D:magic_resist=4", "D:knowledge=5", "D:attack_damage=6", "D:attack_speed_base=1.5");
		File t = applier("timed", 5, 0, "D:armor=7");
		count(t, 0, "private_buff_tick", "crit_chance");
		count(t, 1, "public_buff_tick", "magic_pen");
		count(t, 2, "buff_removed_public", "armor_pen");
		count(t, 3, "buff_removed_private", "magic_pen_percentage");
		// The cd buff lasts 100 ticks, so in buffFiresAgainAfterItsCooldown only its cooldown
		// limits the firings.
		count(applier("cd", 100, 3), 0, "private_buff_tick", "crit_chance");
		// The eat buff's own collection listens for the string eat and consumes the buff.
		coll(new File(applier("eat", 20, 0), "0"), "string", "string:eat", "consume", "");
		item("say", "activation_string", "string:eat");
		L = Launcher.load(game);
	}

	static PlayerProfile use(EntityPlayer p, String name) {
		ItemStack s = new ItemStack(FanAPI.itemsMap.get(name), 1, 0);
		p.field_71071_by.field_70462_a[0] = s;
		p.field_71071_by.currentItem = 0;
		// Right clicks in the player's own world and returns the profile the buff was applied to.
		s.func_77973_b().func_77659_a(s, p.field_70170_p, p);
		return PlayerProfile.getProfile(p);
	}

	@Test
	void tickRegenClampTargetsInvisibilityAttackTimer() {
		EntityPlayerMP p = L.join("Regen");
		PlayerProfile pr = PlayerProfile.getProfile(p);
		Stats s = pr.getStatsClient();
		L.tick();
		// One tick: 50 + 1 = 51 health and 10 + 0.5 = 10.5 mana.
		assertEquals(51, s.health, 1e-9);
		assertEquals(10.5, s.mana, 1e-9);
		// At food level 6 regeneration stops; at 7 it resumes, and 100 ticks clamp both values to
		// their maxima of 100 and 50.
		p.func_71024_bL().foodLevel = 6;
		L.tick();
		assertEquals(51, s.health, 1e-9);
		assertEquals(10.5, s.mana, 1e-9);
		p.func_71024_bL().foodLevel = 7;
		L.ticks(100);
		assertEquals(100, s.health);
		assertEquals(50, s.mana);

		// The profile of the entity the server world tracks for p, whose attack time is checked
		// here.
		PlayerProfile cp = PlayerProfile.getProfile((EntityPlayer) L.serverWorld.tracked.get(p));
		// A target added for 2 ticks is gone after two ticks; one added with -1 is still there
		// seven ticks later.
		pr.targetMap.addTarget("a", pr, 2);
		pr.targetMap.addTarget("n", pr, -1);
		// An invisible tick count of 2 keeps the player invisible after one tick and visible after
		// the second.
		s.invisibleTick = 2;
		cp.attackTime = 2;
		L.tick();
		assertEquals(1, pr.targetMap.getTargets("a").size());
		assertTrue(pr.getStats().isInvisible());
		assertEquals(1, cp.attackTime);
		L.tick();
		assertEquals(0, pr.targetMap.getTargets("a").size());
		assertFalse(pr.getStats().isInvisible());
		assertEquals(0, cp.attackTime);
		L.ticks(5);
		assertEquals(1, pr.targetMap.getTargets("n").size());
		assertEquals(0, cp.attackTime);
	}

	@Test
	void buffTicksExpiresAndStopsCounting() {
		EntityPlayerMP p = L.join("Timed");
		PlayerProfile pr = use(p, "timed");
		Stats s = pr.getStatsClient();
		L.ticks(4);
		assertEquals(4, s.crit_chance);
		assertEquals(4, s.magic_pen);
		assertEquals(0, s.armor_pen);
		// Base armor 3 plus the buff's 7.
		assertEquals(10, pr.getStats().getTotalArmor());
		L.tick(); // tick 5 ends it: removed, but it leaves the list on the next tick
		assertEquals(4, s.crit_chance);
		// On tick 5 the public tick still fires (magic_pen 5) but the private one does not (crit
		// stays 4), and both removal triggers add 1.
		assertEquals(5, s.magic_pen);
		assertEquals(1, s.armor_pen);
		assertEquals(1, s.magic_pen_percentage);
		assertEquals(10, pr.getStats().getTotalArmor());
		L.ticks(4);
		// Four ticks later the buff has left the list, armor is back to 3 and none of the counters
		// moved.
		assertEquals(3, pr.getStats().getTotalArmor());
		assertArrayEquals(new double[] { 4, 5, 1, 1 }, new double[] { s.crit_chance, s.magic_pen, s.armor_pen, s.magic_pen_percentage });
	}

	@Test
	void buffFiresAgainAfterItsCooldown() {
		Stats s = use(L.join("Cool"), "cd").getStatsClient();
		L.ticks(3); // fires on tick 1, then 3 ticks of cooldown
		assertEquals(1, s.crit_chance);
		L.tick();
		// The firings land on ticks 1, 4, 7 and 10, so 3 + 1 + 6 = 10 ticks give 4.
		assertEquals(2, s.crit_chance);
		L.ticks(6);
		assertEquals(4, s.crit_chance);
	}

	@Test
	void consumedBuffIsRemovedAndAppliesAgainNormally() {
		EntityPlayerMP p = L.join("Eater");
		PlayerProfile pr = use(p, "eat");
		assertEquals(1, pr.buffList.size());
		// The say item's string eat reaches the buff's string trigger, and the consume effect
		// removes the buff within a tick.
		use(p, "say");
		L.tick();
		assertEquals(0, pr.buffList.size());
		use(p, "eat");
		// Applied again, the 20-tick buff is still there after 19 ticks and gone after 21.
		L.ticks(19);
		assertEquals(1, pr.buffList.size());
		L.ticks(2);
		assertEquals(0, pr.buffList.size());
	}

	static Stats client() {
		return PlayerProfile.profileMapClient.get(L.client.field_71439_g).getStatsClient();
	}

	@Test
	void statsReachTheClientOnJoinAndAfterChanges() {
		L.client.field_71439_g = null; // the client connects as Sync
		EntityPlayerMP p = L.join("Sync");
		// Food level 0 stops regeneration, so the health values checked below change only through
		// modifyHealth.
		p.func_71024_bL().foodLevel = 0;
		PlayerProfile sp = PlayerProfile.getProfile(p);
		Stats c = client();
		// The client's copy holds exactly the configured base stats right after joining.
		assertArrayEquals(new double[] { 50, 100, 10, 50, 100, 50, 3, 4, 5, 6, 1.5 }, new double[] { c.health, c.health_max, c.mana, c.mana_max,
				c.health_regen, c.mana_regen, c.armor, c.magic_resist, c.knowledge, c.attack_damage, c.attack_speed_base });
		assertFalse(c.isInvisible());
		// a change within ten ticks of the last send waits for the periodic send, 25 ticks after it
		sp.modifyHealth(20, MINUS);
		L.ticks(24);
		assertEquals(50, client().health);
		L.tick();
		// The periodic send on tick 25 delivers 50 - 20 = 30.
		assertEquals(30, client().health);
		// ten ticks after a send, a change is sent at once
		L.ticks(10);
		// An invisible tick count of -1 reads as invisible on the client.
		sp.getStatsClient().invisibleTick = -1;
		sp.modifyHealth(5, MINUS);
		// Sent at once: 30 - 5 = 25, together with the invisibility.
		assertEquals(25, client().health);
		assertTrue(client().isInvisible());
	}

	@Test
	void statsAreSavedAndARebuiltProfileStartsFromThem() {
		EntityPlayerMP p = L.join("Save");
		// Food level 0 stops regeneration, so mana stays at 10 - 4 = 6 when it is saved.
		p.func_71024_bL().foodLevel = 0;
		PlayerProfile pr = PlayerProfile.getProfile(p);
		pr.getStatsClient().armor = 9;
		pr.getStatsClient().crit_chance = 0.3;
		pr.modifyMana(4, MINUS);
		L.ticks(25); // the periodic send writes the entity data
		NBTTagCompound st = p.getEntityData().func_74775_l("profile").func_74775_l("stats");
		assertEquals(9, st.func_74769_h("armor"));
		assertEquals(6, st.func_74769_h("mana"));
		// Removing the cached profile makes getProfile build a new one from the saved entity data:
		// armor 9, mana 6, health 50 and crit chance 0.3.
		PlayerProfile.profileMap.remove(p);
		PlayerProfile np = PlayerProfile.getProfile(p);
		assertNotSame(pr, np);
		assertArrayEquals(new double[] { 9, 6, 50, 0.3 }, new double[] { np.getStatsClient().armor, np.getStatsClient().mana, np.getStatsClient().health, np.getStatsClient().crit_chance });
	}
}
