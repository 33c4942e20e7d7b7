/*
 * Loads a game folder with no config, checks the defaults written to fanapi.cfg against the values
 * actually used, then rewrites some entries and loads again to see them take effect.
 */
package de.gartetra.fanapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gartetra.fanapi.tileentity.TileEntityGods;
import de.gartetra.fanapi.world.Generator;

import host.Launcher;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J1: loading writes fanapi.cfg with its defaults, and the values set there are used on the next load. */
class LoadTest {
	@TempDir
	File game;

	@Test
	void configIsWrittenAndReadOnTheNextLoad() throws Exception {
		// The first load writes fanapi.cfg, since none exists yet.
		Launcher.load(game);
		assertTrue(FanAPI.proxy instanceof de.gartetra.fanapi.client.ClientProxy);
		File cfg = new File(game, "config/fanapi.cfg");
		String text = Files.read(cfg);
		assertTrue(text.contains("B:can_take_damage_while_creative=false"), text);
		assertTrue(text.contains("I:creation_time=36000"), text);
		assertTrue(text.contains("I:structure_rarity=500"), text);
		// The file holds 0.0 for health_max and attack_speed_base, but the loaded base stats use
		// 100 and 0.1.
		assertTrue(text.contains("D:health_max=0.0"), text);
		assertTrue(text.contains("D:attack_speed_base=0.0"), text);
		assertEquals(100D, Stats.baseStats.health_max);
		assertEquals(0.1D, Stats.baseStats.attack_speed_base);

		// Edits the written text in place so that every other default stays as generated.
		java.nio.file.Files.write(cfg.toPath(), text.replace("D:health_max=0.0", "D:health_max=250.0").replace("I:creation_time=36000", "I:creation_time=40")
				.replace("I:structure_rarity=500", "I:structure_rarity=7").replace("B:can_take_damage_while_creative=false", "B:can_take_damage_while_creative=true").getBytes("UTF-8"));
		Launcher.load(game);
		assertEquals(250D, Stats.baseStats.health_max);
		assertEquals(40, TileEntityGods.creationTime);
		assertEquals(7, Generator.rarity);
		assertTrue(FanAPI.instance.creativesCanTakeDamage);
	}

	@Test
	void healthMaxBelowOneFallsBackTo100() throws Exception {
		// A health_max of 0.5 is below 1 and falls back to 100, while health and attack_speed_base
		// are taken as given.
		Files.cfg(game, "config/fanapi.cfg", "stats", "D:health_max=0.5", "D:health=30", "D:attack_speed_base=2");
		Launcher.load(game);
		assertEquals(100D, Stats.baseStats.health_max);
		assertEquals(30D, Stats.baseStats.health);
		assertEquals(2D, Stats.baseStats.attack_speed_base);
	}
}
