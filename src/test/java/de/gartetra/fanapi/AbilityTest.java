/*
 * Writes a game folder of ability items, loads it once with Launcher, and checks what a right
 * click on each item does. Each item is an item_config.cfg with a cooldown plus part files, which
 * p builds as strings and item splits into a path, a category and entries. Tests join players at
 * coordinates far apart, put a fresh stack in the selected slot and call the item's handler. They
 * then read health and mana from the player's profile, the stack's damage as the cooldown, and
 * stone blocks in the server world.
 */
package de.gartetra.fanapi;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;

import java.io.File;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J4: a right click on an ability item: triggers, detectors, validators, effects by priority, cooldown, consume. */
class AbilityTest {
	/**
	 * Static, so all tests share one game folder, which is filled and loaded once in load.
	 */
	@TempDir
	static File game;
	static Launcher l;
	/**
	 * Never reset, so every part file written during load gets its own file name.
	 */
	static int n;
	static final String[] STAT = { "min", "max", "equal", "higher", "lower" }, ONLY = { "only_players", "players_only", "only_blocks", "blocks_only" };

	/** A part file of collection c as "path|category|entries...". */
	static String p(Object c, String kind, String type, String args, String... more) {
		// For example, with n at 7, p(0, "effect", "consume", "") gives
		// "collections/0/effects/7|effect|S:effect_type=consume|S:arguments=".
		String s = "collections/" + c + "/" + kind + "s/" + n++ + "|" + kind + "|S:" + kind + "_type=" + type + "|S:arguments=" + args;
		for (String m : more)
			s += "|" + m;
		return s;
	}

	static String rc(Object c, String... more) {
		return p(c, "trigger", "enum", "activationtype:right_click", more);
	}

	static String own(Object c) {
		return p(c, "detector", "owner", "");
	}

	static String health(Object c, int a) {
		return p(c, "effect", "health_modify", "double:" + a + ";operationtype:plus");
	}

	static String mana(Object c, int a, String op, int prio) {
		return p(c, "effect", "mana_modify", "double:" + a + ";operationtype:" + op, "I:priority=" + prio);
	}

	static String block(Object c, String offset) {
		// An offset of "y-0" leaves the targeted block in place; "z-m1", used by look, moves it
		// one block toward negative z.
		return p(c, "effect", "set_block", "offset:" + offset + ";boolean:false;string:stone");
	}

	static void item(String name, int cd, String... files) {
		File dir = new File(game, "fanapi/pack/" + name);
		Files.cfg(dir, "item_config.cfg", "item", "S:unlocalized_name=" + name, "I:cooldown=" + cd);
		for (String f : files) {
			// The first piece is the file path without ".cfg", the second is the category, and the
			// rest are its entries.
			String[] s = f.split("\\|");
			Files.cfg(dir, s[0] + ".cfg", s[1], Arrays.copyOfRange(s, 2, s.length));
		}
	}

	@BeforeAll
	static void load() throws Exception {
		// Starting mana 10 is the base of every mana assertion below.
		Files.cfg(game, "config/fanapi.cfg", "stats", "D:mana_max=1000", "D:mana=10");
		item("fire", 20, rc(0), own(0), health(0, -5), block(0, "y-0"));
		// Collection 0 adds 1 mana and starts the cooldown; collection 1 takes 1 health, may fire
		// during the cooldown and leaves the cooldown as it is.
		item("cd", 20, rc(0), own(0), mana(0, 1, "plus", 0), rc(1, "B:trigger_in_cooldown=true"), own(1), health(1, -1),
				"collections/1/collection_config|collection|B:set_item_on_cooldown=false");
		// A cooldown reduction of 0.25 turns 200 into 200 * 0.75 = 150, as the cooldown test
		// checks.
		item("cdr", 200, rc(0), own(0), health(0, -1), "item_stats|stats|D:cooldown_reduction=0.25");
		item("eat", 20, rc(0), own(0), p(0, "effect", "consume", ""));
		// Collection 0 has two right-click triggers, and its three mana effects have priorities 2,
		// 1 and -1.
		item("prio", 0, rc(0), rc(0), own(0), mana(0, 2, "multiply", 2), mana(0, 3, "plus", 1), mana(0, 100, "plus", -1));
		// Only the activation_string effect of collection 0 sends "go"; collections 1, 2 and 3
		// listen for "go", "GO" and an entity hit, with +3, +50 and +100 mana, so the sum shows
		// which of them fired.
		item("str", 0, rc(0), own(0), p(0, "effect", "activation_string", "string:go"), p(1, "trigger", "string", "string:go"), own(1), mana(1, 3, "plus", 0),
				p(2, "trigger", "string", "string:GO"), own(2), mana(2, 50, "plus", 0), p(3, "trigger", "enum", "activationtype:entity_hit"), own(3), mana(3, 100, "plus", 0));
		// near marks what it hits as target "m", which mark then finds again.
		item("near", 0, rc(0), p(0, "detector", "ranged", "double:3"), health(0, -5), block(0, "y-0"), p(0, "effect", "add_target", "string:m;integer:-1"));
		item("mark", 0, rc(0), p(0, "detector", "target", "string:m"), health(0, -5));
		item("cube", 0, rc(0), p(0, "detector", "ranged", "double:1;boolean:true"), block(0, "y-0"));
		item("look", 0, rc(0), p(0, "detector", "cursor", "double:20;boolean:false"), health(0, -5), block(0, "z-m1"));
		item("range", 0, rc(0), own(0), p(0, "detector", "ranged", "double:10"), p(0, "validator", "range", "double:0.5;double:1"), health(0, -5), block(0, "y-0"));
		// One item for each validation type, all comparing mana with 10.
		for (String t : STAT)
			item("stat_" + t, 0, rc(0), own(0), p(0, "validator", "stat", "string:mana;double:10;validationtype:" + t), health(0, -1));
		for (String t : ONLY)
			item(t, 0, rc(0), own(0), p(0, "validator", t, ""), block(0, "y-0"));
		// Loaded only after all pack files are written.
		l = Launcher.load(game);
	}

	static EntityPlayer at(String name, double x, double y, double z) {
		EntityPlayer p = l.join(name);
		p.func_70634_a(x, y, z);
		return p;
	}

	/**
	 * Returns the stack so tests can read its damage, which holds the cooldown.
	 */
	static ItemStack hold(EntityPlayer p, String name) {
		ItemStack s = new ItemStack(Item.REGISTRY.get("fanapi:" + name));
		p.field_71071_by.field_70462_a[p.field_71071_by.currentItem] = s;
		return s;
	}

	static void use(ItemStack s, EntityPlayer p) {
		s.func_77973_b().func_77659_a(s, p.field_70170_p, p);
	}

	/**
	 * Joins whole-number health values with spaces, so several players compare in one string.
	 */
	static String hp(EntityPlayer... ps) {
		String s = "";
		for (EntityPlayer p : ps)
			s += " " + (int) PlayerProfile.getProfile(p).getStats().health;
		return s.trim();
	}

	static double mana(EntityPlayer p) {
		return PlayerProfile.getProfile(p).getStats().mana;
	}

	static boolean stone(int x, int y, int z) {
		return l.serverWorld.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150348_b;
	}

	@Test
	void rightClickRunsTheItemsCollectionAndStartsTheCooldown() {
		EntityPlayer p = at("job", .5, 64, .5);
		ItemStack s = hold(p, "fire");
		use(s, p);
		// Five health is lost, stone is set at the block below the player, and the damage is set
		// to the cooldown of 20, which drops by one on the next tick.
		assertEquals("95", hp(p));
		assertTrue(stone(0, 63, 0));
		assertEquals(20, s.func_77952_i());
		l.tick();
		assertEquals(19, s.func_77952_i());
	}

	@Test
	void onlyMatchingTriggersFireForTheHeldStackOnTheServer() {
		EntityPlayer p = at("trig", 11000.5, 64, .5);
		ItemStack s = hold(p, "str");
		// right_click sends the string "go": "go" fires (+3), "GO" and the entity_hit trigger do not
		use(s, p);
		assertEquals(13, mana(p));
		// With the selected slot moved away from the stack, the click does nothing.
		p.field_71071_by.currentItem = 1;
		use(s, p);
		assertEquals(13, mana(p));
		// The copy that the server world tracks for p does not run the collection: no cooldown and
		// no lost health.
		EntityPlayer copy = (EntityPlayer) l.serverWorld.tracked.get(p);
		ItemStack f = hold(copy, "fire");
		use(f, copy);
		assertEquals(0, f.func_77952_i());
		assertEquals("100", hp(copy));
	}

	@Test
	void effectsRunOnceFromTheHighestPriorityDownToZero() {
		EntityPlayer p = at("prio", 15000.5, 64, .5);
		use(hold(p, "prio"), p);
		// 10 * 2 + 3; a second matching trigger and priority -1 add nothing
		assertEquals(23, mana(p));
	}

	@Test
	void cooldownBlocksTriggersUntilItCountsDownAndConsumeRemovesTheItem() {
		EntityPlayer p = at("cool", 13000.5, 64, .5);
		ItemStack s = hold(p, "cd");
		use(s, p);
		// Both collections fire on the first click: mana 10 + 1 and health 100 - 1.
		assertEquals(11, mana(p));
		assertEquals("99", hp(p));
		assertEquals(20, s.func_77952_i());
		// The cooldown still counts down while another slot is selected.
		p.field_71071_by.currentItem = 1;
		l.tick();
		p.field_71071_by.currentItem = 0;
		assertEquals(19, s.func_77952_i());
		// only the trigger_in_cooldown one fires, and its collection keeps the cooldown as it is
		use(s, p);
		assertEquals(11, mana(p));
		assertEquals("98", hp(p));
		assertEquals(19, s.func_77952_i());
		// 19 more ticks bring the cooldown from 19 to 0, and the next click runs collection 0
		// again.
		l.ticks(19);
		assertEquals(0, s.func_77952_i());
		use(s, p);
		assertEquals(12, mana(p));

		EntityPlayer r = at("cdr", 13000.5, 64, 20.5);
		ItemStack c = hold(r, "cdr");
		use(c, r);
		assertEquals(150, c.func_77952_i());

		EntityPlayer e = at("eat", 13000.5, 64, 40.5);
		ItemStack a = hold(e, "eat");
		// With two in the stack, the consume effect takes one and starts no cooldown; using the
		// last one empties the slot.
		a.field_77994_a = 2;
		use(a, e);
		assertEquals(1, a.field_77994_a);
		assertEquals(0, a.func_77952_i());
		use(a, e);
		assertNull(e.field_71071_by.field_70462_a[0]);
	}

	@Test
	void detectorsFindTheirTargets() {
		// q, a and b stand 0, 3 and 3.5 blocks apart along z, so a range of 3 hits a but neither b
		// nor the caster.
		EntityPlayer q = at("rq", 1000.5, 64, .5), a = at("ra", 1000.5, 64, 3.5), b = at("rb", 1000.5, 64, 4);
		use(hold(q, "near"), q);
		assertEquals("100 95 100", hp(q, a, b));
		assertTrue(stone(1000, 64, 3));
		assertFalse(stone(1000, 64, 0));
		use(hold(q, "mark"), q);
		assertEquals("100 90 100", hp(q, a, b));
		use(hold(q, "cube"), q);
		// With the cube flag, a range of 1 sets stone in the blocks beside the player, but not
		// diagonally above or two blocks away.
		assertTrue(stone(1000, 64, 0) && stone(1001, 64, 0) && stone(1000, 63, 0));
		assertFalse(stone(1001, 65, 0) || stone(1002, 64, 0));
		// at negative x and z the blocks are those under the player, not one block toward zero
		EntityPlayer n = at("neg", -20.5, 64, -20.5);
		use(hold(n, "fire"), n);
		assertTrue(stone(-21, 63, -21) && !stone(-20, 63, -20));
		use(hold(n, "cube"), n);
		assertTrue(stone(-22, 64, -21) && !stone(-19, 64, -20));

		// front is 5 blocks ahead along z and back 5 behind; hid is 12 ahead, behind the two stone
		// blocks placed at z 8.
		EntityPlayer c = at("cc", 5000.5, 64, .5), front = at("cf", 5000.5, 64.72, 5.5), back = at("cb", 5000.5, 64.72, -4.5), hid = at("ch", 5000.5, 64.72, 12.5);
		l.serverWorld.func_175656_a(new BlockPos(5000, 65, 8), Blocks.field_150348_b.func_176223_P());
		l.serverWorld.func_175656_a(new BlockPos(5000, 66, 8), Blocks.field_150348_b.func_176223_P());
		use(hold(c, "look"), c);
		assertEquals("100 95 100 100", hp(c, front, back, hid));
		// The z-m1 offset puts stone at z 7, just in front of the wall at z 8.
		assertTrue(stone(5000, 65, 7));
	}

	@Test
	void validatorsDropTargets() {
		EntityPlayer p = at("stat", 9000.5, 64, .5);
		String r = "";
		// Mana 5, 10 and 15 against 10 give the rows FTFFT, TTTFF and TFFTF over min, max, equal,
		// higher and lower: min passes at mana >= 10, max at <= 10, equal at 10, higher above 10
		// and lower below.
		for (int m = 5; m <= 15; m += 5) {
			PlayerProfile.getProfile(p).getStatsClient().mana = m;
			for (String t : STAT) {
				String h = hp(p);
				use(hold(p, "stat_" + t), p);
				r += h.equals(hp(p)) ? "F" : "T";
			}
		}
		assertEquals("FTFFT" + "TTTFF" + "TFFTF", r);

		for (int i = 0; i < 4; i++) {
			EntityPlayer o = at(ONLY[i], 7000.5 + 10 * i, 64, .5);
			use(hold(o, ONLY[i]), o);
			// Owner targets the player and the block below; players-only items set stone at the
			// player's own block at y 64, blocks-only items at y 63 below.
			assertEquals(i < 2, stone(7000 + 10 * i, 64, 0), ONLY[i]);
			assertEquals(i >= 2, stone(7000 + 10 * i, 63, 0), ONLY[i]);
		}

		// a, b and d stand 0.5, 1 and 1.5 from c; the range validator from 0.5 to 1 keeps a and b
		// and drops c at 0 and d.
		EntityPlayer c = at("vc", 3000.5, 64, .5), a = at("va", 3000.5, 64, 1), b = at("vb", 3000.5, 64, 1.5), d = at("vd", 3000.5, 64, 2);
		use(hold(c, "range"), c);
		assertEquals("100 95 95 100", hp(c, a, b, d));
		// The block below c still gets stone.
		assertTrue(stone(3000, 63, 0));
	}
}
