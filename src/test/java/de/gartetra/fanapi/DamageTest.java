/*
 * Writes a fanapi.cfg giving every player 1000 health, 10 attack damage and attack speed base 2,
 * and a content pack of items, then loads the game once for all tests. Some items carry only
 * stats; the others also carry one enum-triggered, owner-detected collection that plays a sound or
 * changes or cancels the attack or damage action. Vanilla damage sources and player attacks are
 * applied, and the results are read from the profile's health rather than the vanilla health. The
 * launcher, its world sound list and the item registry are shared, so sound counts and registry
 * edits carry over between tests.
 */
package de.gartetra.fanapi;

import static org.junit.jupiter.api.Assertions.*;

import de.gartetra.fanapi.damage.Damage;
import de.gartetra.fanapi.damage.EnumDamageType;
import de.gartetra.fanapi.effect.Effect;
import de.gartetra.fanapi.item.ItemAbility;
import de.gartetra.fanapi.profileaction.EnumProfileActionType;
import de.gartetra.fanapi.profileaction.ProfileActionPlayerDamage;
import de.gartetra.fanapi.tileentity.TileEntityTribute;

import host.Launcher;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J10 hurt conversion, J11 PvP attack and damage types, J12 death. */
class DamageTest {
	@TempDir
	static File game;
	static Launcher L;
	static EntityPlayerMP me;

	/**
	 * With a null trigger the method returns after the stats file, so the item has stats and no
	 * collection; otherwise collection 0 gets an enum trigger on the given activation type, an
	 * owner detector and the named effect.
	 */
	static void item(String n, String trig, String eff, String args, String... stats) {
		File d = new File(game, "fanapi/p/" + n);
		Files.cfg(d, "item_config.cfg", "item", "S:unlocalized_name=" + n);
		Files.cfg(d, "item_stats.cfg", "stats", stats);
		if (trig == null)
			return;
		Files.cfg(d, "collections/0/triggers/t.cfg", "trigger", "S:trigger_type=enum", "S:arguments=activationtype:" + trig);
		Files.cfg(d, "collections/0/detectors/d.cfg", "detector", "S:detector_type=owner");
		Files.cfg(d, "collections/0/effects/e.cfg", "effect", "S:effect_type=" + eff, "S:arguments=" + args);
	}

	@BeforeAll
	static void load() throws Exception {
		Files.cfg(game, "config/fanapi.cfg", "stats", "D:health=1000", "D:health_max=1000", "D:attack_damage=10", "D:attack_speed_base=2");
		// The flat 25 and the 25% penetration give the 100 * 0.75 - 25 term used in the attack and
		// damage type sums below.
		item("blade", "attack_performed", "play_sound", "string:hit", "D:armor_penetration=25", "D:armor_penetration_percentage=0.25",
				"D:magic_penetration=25", "D:magic_penetration_percentage=0.25");
		// Armor and magic resist of 100 each, and any damage received is halved.
		item("plate", "damage_received", "modify_action_amount", "double:0.5;operationtype:multiply", "D:armor=100", "D:magic_resist=100");
		item("shield", "damage_received", "cancel_action", "");
		// Holds cancel_action only until playerAttack replaces its effect in the shared registry.
		item("override", "damage_received", "cancel_action", "");
		item("stop", "attack_performing", "cancel_action", "");
		item("double", "attack_performing", "modify_action_amount", "double:2;operationtype:multiply");
		// A chance of 1 makes the crit certain, so the crit result in damageTypesAndCrit can be
		// checked exactly.
		item("crit", null, null, null, "D:critical_strike_chance=1");
		// 2000 attack damage exceeds the 1000 health, so a single hit kills in the death test.
		item("sword", null, null, null, "D:attack_damage=2000");
		item("dead", "dead", "play_sound", "string:died");
		L = Launcher.load(game);
		// me joins during setup with the dead item, so the death test can count the sounds of its
		// dead trigger.
		me = join("me", "dead");
	}

	static EntityPlayerMP join(String name, String... items) {
		EntityPlayerMP p = L.join(name);
		for (String i : items)
			p.field_71071_by.add(new ItemStack(Item.REGISTRY.get("fanapi:" + i), 1, 0));
		return p;
	}

	static PlayerProfile prof(EntityPlayer p) {
		return PlayerProfile.getProfile(p);
	}

	static double hp(EntityPlayer p) {
		return prof(p).getStats().health;
	}

	/** The owner detector gives a player and a block target: two sounds per activation. */
	static int sounds(String name) {
		int n = 0;
		// The sound list is never cleared here, so counts include every earlier matching sound in
		// the run.
		for (Object[] s : L.serverWorld.sounds)
			n += name.equals(s[0]) ? 1 : 0;
		return n;
	}

	@Test
	void vanillaHurtIsChargedTenfoldAndFanapiHurtPasses() {
		EntityPlayerMP p = join("hurt"), c = join("creative");
		// A vanilla hurt of 2.5 is refused and charged tenfold to the profile: 1000 - 25 = 975.
		assertFalse(p.func_70097_a(new DamageSource("fall"), 2.5F));
		assertEquals(975, hp(p), 1e-9);
		assertEquals(20F, p.health);
		DamageSource s = new DamageSource("fanapi-fall");
		// A source prefixed with fanapi- is let through: its name is rewritten to fall and 3 comes
		// off the vanilla health (20 - 3 = 17), while the profile stays at 975.
		assertTrue(p.func_70097_a(s, 3));
		assertEquals("fall", s.field_76373_n);
		assertEquals(17F, p.health);
		assertEquals(975, hp(p), 1e-9);
		// Without the creative config, the creative player's profile keeps its 1000.
		c.field_71075_bZ.field_75098_d = true;
		c.func_70097_a(new DamageSource("outOfWorld").func_76359_i(), 4);
		assertEquals(1000, hp(c), 1e-9);
	}

	@Test
	void playerAttack() {
		EntityPlayerMP a = join("a", "blade"), b = join("b", "plate");
		a.attackTargetEntityWithCurrentItem(b);
		// 10 * 200 / (200 + 100 * 0.75 - 25) = 8, halved by b's modify_action_amount
		assertEquals(996, hp(b), 1e-9);
		assertEquals(20F, b.health);
		// The blade's attack_performed sound plays twice, once for each owner-detected target.
		assertEquals(2, sounds("hit"));
		assertSame(prof(b), prof(a).targetMap.getTargets("attacking").get(0));
		// An immediate retry and a retry after 10 ticks both do nothing. The failed tries do not
		// restart the timer, so the 11th tick after the first hit allows the next one: 996 - 4 =
		// 992.
		a.attackTargetEntityWithCurrentItem(b);
		L.ticks(10);
		a.attackTargetEntityWithCurrentItem(b);
		assertEquals(996, hp(b), 1e-9);
		assertEquals(20F, b.health);
		L.tick();
		a.attackTargetEntityWithCurrentItem(b);
		assertEquals(992, hp(b), 1e-9);
		assertEquals(4, sounds("hit"));

		EntityPlayerMP d = join("d", "stop", "blade"), e = join("e", "shield");
		// d's stop item cancels the attack before it is performed, so b takes nothing and the
		// blade's hit sound does not play.
		d.attackTargetEntityWithCurrentItem(b);
		assertEquals(992, hp(b), 1e-9);
		assertEquals(20F, b.health);
		assertEquals(4, sounds("hit"));
		// e's shield cancels the damage received, so f's 10 never lands.
		join("f").attackTargetEntityWithCurrentItem(e);
		assertEquals(1000, hp(e), 1e-9);
		// The double item multiplies g's 10 to 20, and d has no armor: 1000 - 20 = 980.
		join("g", "double").attackTargetEntityWithCurrentItem(d);
		assertEquals(980, hp(d), 1e-9);
		EntityPlayerMP h = join("h"), o = join("o", "override");
		((ItemAbility) Item.REGISTRY.get("fanapi:override")).collections[0].effects[0] = new Effect(0) {
			@Override
			public void executeEffect(de.gartetra.fanapi.collection.Collection c, World w, EntityPlayer p, EntityPlayer t) {
				prof(t).overrideLatestAction(new ProfileActionPlayerDamage(EnumProfileActionType.DAMAGE_RECEIVED, new Damage(h, t, EnumDamageType.DIRECT, 4), h));
			}
		};
		h.attackTargetEntityWithCurrentItem(o); // a listener's own damage action replaces the hit
		// h would deal 10, but the DIRECT 4 put in its place leaves 1000 - 4 = 996.
		assertEquals(996, hp(o), 1e-9);

		EntityPlayer cm = L.client.field_71439_g;
		cm.field_70733_aJ = .5F;
		// The client-side attack sets the profile's attack time to 11 and resets the value set
		// just before it to 0.
		cm.attackTargetEntityWithCurrentItem(L.clientWorld.func_72924_a("b"));
		assertEquals(11, prof(cm).attackTime);
		assertEquals(0F, cm.field_70733_aJ);
	}

	@Test
	void damageTypesAndCrit() {
		EntityPlayerMP a = join("ma", "blade"), b = join("mb", "plate"), c = join("mc", "blade", "crit");
		// Magic and normal damage both use the resist-and-armor sum: 10 * 200 / (200 + 75 - 25) =
		// 8. Direct damage skips it and stays 10.
		assertEquals(8, FanAPI.damageCalculator.calculateDamage(new Damage(a, b, EnumDamageType.MAGIC, 10)), 1e-9);
		assertEquals(10, FanAPI.damageCalculator.calculateDamage(new Damage(a, b, EnumDamageType.DIRECT, 10)), 1e-9);
		assertEquals(8, FanAPI.damageCalculator.calculateDamage(new Damage(a, b, EnumDamageType.NORMAL, 10)), 1e-9);
		// With the certain crit, the normal 8 is multiplied by c's total crit damage.
		assertEquals(8 * prof(c).getStats().getTotalCritDamage(), FanAPI.damageCalculator.calculateDamage(new Damage(c, b, EnumDamageType.NORMAL, 10)), 1e-9);
	}

	@Test
	void death() {
		EntityPlayerMP k = join("killer", "sword");
		TileEntityTribute mine = tribute(90, "me"), other = tribute(95, "killer");
		PlayerProfile server = prof(me), client = prof(L.client.field_71439_g);
		// 2000 damage against 1000 health kills me, setting the vanilla health to 0 and firing the
		// dead trigger for both owner targets.
		k.attackTargetEntityWithCurrentItem(me);
		assertEquals(0F, me.health);
		assertEquals(2, sounds("died"));
		// The victim's tribute gets the death time; the killer's tribute gets the lose time.
		assertEquals(TileEntityTribute.deathTime, mine.counter);
		assertEquals(TileEntityTribute.loseTime, other.counter);
		assertSame(server, PlayerProfile.profileMap.get(me));
		// The dead player's profile stays registered until the next tick, which removes it and
		// replaces the client's profile.
		L.tick();
		assertFalse(PlayerProfile.profileMap.containsKey(me));
		assertNotSame(client, PlayerProfile.profileMapClient.get(L.client.field_71439_g));
		L.ticks(10); // the others keep ticking while the dead player waits to respawn
		// The killing hit started the 11-tick attack timer, and 1 + 10 ticks bring it back to 0
		// while me waits to respawn.
		assertEquals(0, prof(k).attackTime);
		EntityPlayerMP again = L.respawn(me);
		// Respawning builds a fresh profile back at the configured 1000.
		assertEquals(1000, hp(again), 1e-9);
		assertNotSame(server, prof(again));
	}

	static TileEntityTribute tribute(int x, String owner) {
		BlockPos pos = new BlockPos(x, 64, 0);
		// Places a tribute block at (x, 64, 0) on the server and takes the tile entity created
		// there.
		L.serverWorld.func_175656_a(pos, FanAPI.blockTributes.func_176223_P());
		TileEntityTribute t = (TileEntityTribute) L.serverWorld.func_175625_s(pos);
		t.setOwner(owner);
		return t;
	}
}
