/*
 * Loads one pack folder with a fire item that has a full collection, a few plain items, files and
 * folders that must be skipped, and recipes. It then checks the loaded items: their registry
 * entries, what each argument type converts into, which files and folders end up as null slots,
 * the recipes GameRegistry received, and the creative tab. Loading also writes missing entries
 * back into the config files with defaults, which packItemIsBuiltRegisteredAndWrittenBack reads
 * back from disk.
 */
package de.gartetra.fanapi;

import static org.junit.jupiter.api.Assertions.*;

import de.gartetra.fanapi.buff.Buff;
import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.damage.DamageBuilder;
import de.gartetra.fanapi.damage.EnumDamageType;
import de.gartetra.fanapi.detector.DetectorCursor;
import de.gartetra.fanapi.detector.DetectorOwner;
import de.gartetra.fanapi.effect.*;
import de.gartetra.fanapi.item.ItemAbility;
import de.gartetra.fanapi.trigger.TriggerEnum;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;
import de.gartetra.fanapi.validator.EnumValidationType;
import de.gartetra.fanapi.validator.ValidatorStat;

import host.Launcher;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J2 content packs, J3 recipes, J24 creative tab. */
class ContentPackTest {
	@TempDir
	static File game;
	static File pack, col;

	static void item(String dir, String... entries) {
		Files.cfg(pack, dir + "/item_config.cfg", "item", entries);
	}

	static void eff(String file, String type, String args) {
		// Every effect gets priority 3, which the check on EffectFire's priority confirms.
		Files.cfg(col, "effects/" + file + ".cfg", "effect", "S:effect_type=" + type, "I:priority=3", "S:arguments=" + args);
	}

	@BeforeAll
	static void load() throws Exception {
		pack = new File(game, "fanapi/p");
		col = new File(pack, "fire/collections/0");
		// Of the recipe names water, nope, an empty entry, fire, ice and water, only the three
		// known other items stay, giving a shapeless recipe of water, ice and water.
		item("fire", "S:unlocalized_name=fire", "I:cooldown=20", "B:is_base_item=true", "S:recipe=water:nope::fire:ice:water");
		Files.cfg(pack, "fire/item_stats.cfg", "stats", "D:armor=7");
		Files.cfg(col, "collection_config.cfg", "collection", "B:set_item_on_cooldown=false");
		Files.cfg(col, "triggers/t.cfg", "trigger", "S:trigger_type=enum", "B:trigger_in_cooldown=true", "S:arguments=activationtype:right_click");
		// A .txt file in triggers still takes a slot in the array but stays null; u.cfg, with an
		// unknown trigger type, stays null as well, while its file gets the default
		// trigger_in_cooldown written back.
		Files.write(col, "triggers/x.txt", "trigger {", "    S:trigger_type=enum", "}");
		Files.cfg(col, "triggers/u.cfg", "trigger", "S:trigger_type=nosuch");
		Files.cfg(col, "detectors/d.cfg", "detector", "S:detector_type=cursor", "S:arguments=double:5;boolean:true");
		Files.cfg(col, "validators/v.cfg", "validator", "S:validator_type=stat", "S:arguments=string:mana;double:4;validationtype:higher");
		eff("a", "apply_buff", "buff:b");
		// Folder b, beside the effect files, holds the buff that apply_buff names, with its own
		// stats and a nested collection.
		Files.cfg(col, "effects/b/buff_config.cfg", "buff", "I:max_tick_time=40");
		Files.cfg(col, "effects/b/buff_stats.cfg", "stats", "D:mana_max=3");
		Files.cfg(col, "effects/b/collections/0/triggers/t.cfg", "trigger", "S:trigger_type=enum", "S:arguments=activationtype:public_buff_tick");
		eff("d1", "inflict_damage", "damage:type-normal_value-2");
		// value-5 and type-magic set the damage and its type; armor-0.5-true and knowledge-2-false
		// each add a stat influence with a value and an attacker flag.
		eff("d2", "inflict_damage", "damagebuilder:value-5_type-magic_armor-0.5-true_knowledge-2-false");
		eff("m", "modify_action_amount", "double:2.5;operationtype:multiply");
		eff("ch", "chain", "collections:c");
		Files.cfg(col, "effects/c/collections/0/detectors/d.cfg", "detector", "S:detector_type=owner");
		// m marks a negative number, so x-1_y-m2 becomes BlockPos 1, -2, 0.
		eff("s", "set_block", "offset:x-1_y-m2;boolean:true;blk:stone");
		eff("f", "fire", "integer:4");
		eff("t", "add_target", "string:foe;integer:");
		item("water", "S:unlocalized_name=water");
		item("ice", "S:unlocalized_name=ice");
		// Ten ingredients, so no recipe is registered for big.
		item("big", "S:unlocalized_name=big", "S:recipe=water:water:water:water:water:ice:ice:ice:ice:ice");
		item("enderbolt", "S:unlocalized_name=enderbolt");
		// Without an unlocalized_name, the item is registered as unlocalizedNameNotFound-1.
		item("noname", "I:cooldown=2");
		// Folders named assets, .git and item are not read as items.
		for (String skip : new String[] { "assets", ".git", "item" })
			item(skip, "S:unlocalized_name=skipped" + skip);
		Files.write(game, "fanapi/readme.txt", "not a pack");
		Launcher.load(game);
	}

	/**
	 * isInstance is false for null, so passing Object.class counts only the non-null entries.
	 */
	static <T> List<T> all(Object[] array, Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (Object o : array)
			if (type.isInstance(o))
				list.add(type.cast(o));
		return list;
	}

	static ItemAbility get(String name) {
		ItemAbility item = FanAPI.itemsMap.get(name);
		assertNotNull(item, name);
		// Items are registered under the fanapi domain with their unlocalized name.
		assertSame(item, Item.REGISTRY.get("fanapi:" + name));
		return item;
	}

	@Test
	void packItemIsBuiltRegisteredAndWrittenBack() {
		ItemAbility fire = get("fire");
		assertEquals(20, fire.cooldown);
		// The cooldown doubles as the item's max damage.
		assertEquals(20, fire.getMaxDamage());
		assertEquals(7D, fire.itemStats.armor);
		assertTrue(FanAPI.baseItems.contains(fire));
		assertFalse(FanAPI.baseItems.contains(get("water")));
		assertEquals(1, fire.collections.length);
		Collection c = fire.collections[0];
		assertFalse(c.setItemOnCooldown);
		TriggerEnum t = all(c.triggers, TriggerEnum.class).get(0);
		assertTrue(t.triggerInCooldown);
		assertEquals(EnumActivationType.RIGHT_CLICK, t.type);
		assertEquals(1, c.detectors.length);
		assertEquals(1, c.validators.length);
		// Eight effect files plus the folders b and c give ten slots.
		assertEquals(10, c.effects.length);
		String water = Files.read(new File(pack, "water/item_config.cfg"));
		// Entries missing from water's config are written back with their defaults.
		assertTrue(water.contains("I:cooldown=0") && water.contains("S:recipe=") && water.contains("B:is_base_item=false"), water);
		String stats = Files.read(new File(pack, "fire/item_stats.cfg"));
		assertTrue(stats.contains("D:armor=7") && stats.contains("D:health_max=0.0") && stats.contains("I:invisible_tick="), stats);
		String buff = Files.read(new File(col, "effects/b/buff_config.cfg"));
		assertTrue(buff.contains("I:max_tick_time=40") && buff.contains("I:cooldown=0"), buff);
		assertTrue(Files.read(new File(col, "triggers/u.cfg")).contains("B:trigger_in_cooldown=false"));
		String cfg = Files.read(new File(game, "config/fanapi.cfg"));
		assertTrue(cfg.contains("general {") && cfg.contains("stats {"), cfg);
	}

	@Test
	void everyArgumentTypeConverts() throws Exception {
		Collection c = get("fire").collections[0];
		DetectorCursor d = (DetectorCursor) c.detectors[0];
		assertEquals(5D, d.range);
		assertTrue(d.ignoreLiquids);
		ValidatorStat v = (ValidatorStat) c.validators[0];
		assertEquals("mana", v.statName);
		assertEquals(4D, v.value);
		assertEquals(EnumValidationType.HIGHER, v.type);
		Object[] e = c.effects;
		Buff buff = all(e, EffectApplyBuff.class).get(0).buff;
		assertEquals(3D, buff.buffStats.mana_max);
		Field max = Buff.class.getDeclaredField("maxTickTime");
		max.setAccessible(true);
		assertEquals(40, max.get(buff));
		assertEquals(EnumActivationType.PUBLIC_BUFF_TICK, ((TriggerEnum) buff.collections[0].triggers[0]).type);
		List<EffectInflictDamage> dmg = all(e, EffectInflictDamage.class);
		assertEquals(2, dmg.size());
		DamageBuilder plain = dmg.get(0).damage, built = dmg.get(1).damage;
		// The two damage effects can come in either order, so the one with influences is taken as
		// built.
		if (plain.influences.size() > 0) {
			plain = built;
			built = dmg.get(0).damage;
		}
		assertEquals(EnumDamageType.NORMAL, plain.type);
		assertEquals(2D, plain.damage);
		assertEquals(0, plain.influences.size());
		assertEquals(EnumDamageType.MAGIC, built.type);
		assertEquals(5D, built.damage);
		assertEquals(2, built.influences.size());
		for (DamageBuilder.SI si : built.influences)
			if (si.stat.equals("armor"))
				assertTrue(si.value == 0.5 && si.attacker);
			else
				assertTrue(si.stat.equals("knowledge") && si.value == 2 && !si.attacker);
		EffectActionAmountModify m = all(e, EffectActionAmountModify.class).get(0);
		assertEquals(2.5D, m.value);
		assertEquals(EnumOperationType.MULTIPLY, m.type);
		assertTrue(all(e, EffectChain.class).get(0).collections[0].detectors[0] instanceof DetectorOwner);
		EffectSetBlock s = all(e, EffectSetBlock.class).get(0);
		assertEquals(new BlockPos(1, -2, 0), s.offset);
		assertTrue(s.replace);
		assertEquals("stone", s.block);
		EffectFire f = all(e, EffectFire.class).get(0);
		assertEquals(4, f.seconds);
		assertEquals(3, f.priority);
	}

	@Test
	void unnamedItemsBadFilesAndSkippedFolders() {
		assertEquals(2, get("unlocalizedNameNotFound-1").cooldown);
		assertTrue(Files.read(new File(pack, "noname/item_config.cfg")).contains("S:unlocalized_name="));
		Collection c = get("fire").collections[0];
		assertEquals(3, c.triggers.length);
		assertEquals(1, all(c.triggers, Object.class).size(), Arrays.toString(c.triggers));
		// effects/b and effects/c are folders beside the effect files, and add_target lacks its integer: their slots stay null
		assertEquals(7, all(c.effects, Object.class).size());
		for (String skip : new String[] { "assets", ".git", "item" })
			assertFalse(FanAPI.itemsMap.containsKey("skipped" + skip));
		// The six items are fire, water, ice, big, enderbolt and unlocalizedNameNotFound-1.
		assertEquals(6, FanAPI.itemsMap.size(), FanAPI.itemsMap.keySet().toString());
	}

	static GameRegistry.Recipe recipe(Item output) {
		GameRegistry.Recipe found = null;
		for (GameRegistry.Recipe r : GameRegistry.recipes)
			if (r.output.func_77973_b() == output) {
				// Fails if the output has more than one recipe.
				assertNull(found, "one recipe");
				found = r;
			}
		return found;
	}

	@Test
	void scepterAndPackRecipes() {
		GameRegistry.Recipe s = recipe(FanAPI.itemScepter);
		assertTrue(s.shaped);
		Item g = Items.field_151043_k;
		// Shaped 3x3: g at both ends of each row, with a different item in the middle of each row.
		assertEquals(Arrays.asList(g, Items.field_151045_i, g, g, Items.field_151079_bi, g, g, Items.field_151055_y, g), s.ingredients);
		GameRegistry.Recipe fire = recipe(get("fire"));
		assertFalse(fire.shaped);
		// A single item with damage 0.
		assertEquals(1, fire.output.field_77994_a);
		assertEquals(0, fire.output.func_77952_i());
		assertEquals(Arrays.asList(get("water"), get("ice"), get("water")), fire.ingredients);
		assertNull(recipe(get("big")));
		assertNull(recipe(get("water")));
	}

	@Test
	void creativeTabShowsModItems() {
		// The tab's icon is the item form of blockGods.
		assertSame(Item.func_150898_a(FanAPI.blockGods), FanAPI.tabFanAPI.func_78016_d());
		List<String> shown = new ArrayList<String>();
		for (ItemStack st : FanAPI.tabFanAPI.displayAllItems())
			shown.add(st.func_77973_b().registryName + "#" + st.func_77952_i());
		for (String n : new String[] { "block_of_gods#0", "block_of_tributes#0", "scepter#0", "scepter#1", "fire#0", "water#0" })
			assertTrue(shown.contains("fanapi:" + n), shown.toString());
		// enderbolt is registered but not shown in the tab.
		assertFalse(shown.contains("fanapi:enderbolt#0"));
		assertNotNull(get("enderbolt"));
	}
}
