/*
 * Checks that when fanapi.cfg enables damage while creative, hurt dealt to a creative player is
 * still charged to the player's profile, while the vanilla health stays untouched.
 */
package de.gartetra.fanapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Launcher;

import java.io.File;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J10: with can_take_damage_while_creative a creative player's hurt is charged to the profile. */
class DamageCreativeTest {
	@Test
	void creativeIsChargedWhenTheConfigAllowsIt(@TempDir File game) throws Exception {
		Files.cfg(game, "config/fanapi.cfg", "general", "B:can_take_damage_while_creative=true");
		Launcher l = Launcher.load(game);
		EntityPlayerMP c = l.join("c");
		l.join("o");
		c.field_71075_bZ.field_75098_d = true;
		// Charged tenfold, the 4 points cost the profile 40, leaving 60, and the vanilla health
		// stays at 20.
		c.func_70097_a(new DamageSource("outOfWorld").func_76359_i(), 4);
		assertEquals(60, PlayerProfile.getProfile(c).getStats().health, 1e-9);
		assertEquals(20F, c.health);
	}
}
