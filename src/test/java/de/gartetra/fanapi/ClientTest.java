/*
 * Loads a game with three pack items and one joined player, then drives the launcher's client. It
 * reads what the HUD drew, how the swing follows the attack timer, which players are rendered
 * while invisible, what quads particles leave, and which item models and resources are registered.
 * me is the player on the server and c the client's own player; the tests share both and the
 * loaded game, so stats set in one test can still be in place in the next.
 */
package de.gartetra.fanapi;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import de.gartetra.fanapi.client.renderer.ParticleHelper;
import de.gartetra.fanapi.client.renderer.ParticleRenderer;
import de.gartetra.fanapi.item.ItemAbility;
import de.gartetra.fanapi.network.NetworkHandler;
import de.gartetra.fanapi.network.packet.PacketParticle;
import host.Launcher;
import java.io.File;
import java.util.*;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** J13-J16, J25: the client side of the launcher (HUD, swing, invisibility, particles, models). */
class ClientTest {
	@TempDir
	static File game;
	static Launcher l;
	static EntityPlayerMP me;
	static EntityPlayer c;

	@BeforeAll
	static void load() throws Exception {
		// Base attack speed 2, which sets the swing length in swingFollowsTheAttackTimer.
		Files.cfg(game, "config/fanapi.cfg", "stats", "D:attack_speed_base=2");
		File p = new File(game, "fanapi/p"), spark = new File(p, "spark"), flare = new File(p, "flare");
		// spark's cooldown of 2 gives it model variants 0 to 2; flare has no cooldown.
		Files.cfg(spark, "item_config.cfg", "item", "S:unlocalized_name=spark", "I:cooldown=2");
		Files.cfg(flare, "item_config.cfg", "item", "S:unlocalized_name=flare");
		// the same particle effect; flare's is offset by 1/2/-1
		for (File d : new File[] { spark, flare }) {
			Files.cfg(d, "collections/0/triggers/t.cfg", "trigger", "S:trigger_type=enum", "S:arguments=activationtype:right_click");
			Files.cfg(d, "collections/0/detectors/d.cfg", "detector", "S:detector_type=owner");
			// The first integer is the particle lifetime of 4 ticks, 0.25, 0.5 and 1 come back as
			// each quad's colour, and the last three doubles are the offset.
			Files.cfg(d, "collections/0/effects/e.cfg", "effect", "S:effect_type=particle",
					"S:arguments=integer:4;integer:2;integer:1;double:0;double:0;double:0.25;double:0.5;double:1;double:"
							+ (d == flare ? "1;double:2;double:-1" : "0;double:0;double:0"));
		}
		Files.cfg(new File(p, "shade"), "item_config.cfg", "item", "S:unlocalized_name=shade");
		// Holding shade makes a player invisible.
		Files.cfg(new File(p, "shade"), "item_stats.cfg", "stats", "I:invisible_tick=5");
		for (String n : new String[] { "spark", "shade", "flare" })
			Files.write(p, "assets/fanapi/models/item/" + n + ".json", "{}");
		Files.write(p, "assets/fanapi/textures/items/spark.png", "x");
		l = Launcher.load(game);
		me = l.join("me");
		c = l.client.field_71439_g;
	}

	static ItemAbility item(String n) {
		return FanAPI.itemsMap.get(n);
	}

	@Test
	void hudHidesHeartsAndDrawsBarsAndStats() {
		Stats s = new Stats();
		s.health = 150;
		s.health_max = 200;
		s.health_regen = 12.5;
		s.mana = 30;
		s.mana_max = 40;
		s.mana_regen = -0.05;
		s.armor = 12;
		s.magic_resist = 7;
		s.attack_damage = 9;
		s.attack_speed_base = 1.07;
		s.knowledge = 3;
		PlayerProfile.getProfile(c).overrideStats(s);
		FontRenderer font = l.client.field_71466_p;
		TextureManager tm = l.client.field_71446_o;
		Gui.rectangles.clear();
		font.drawn.clear();
		tm.missing.clear();
		l.render(1F);
		StringBuilder b = new StringBuilder();
		for (int[] r : Gui.rectangles)
			b.append(Arrays.toString(r));
		// The health and mana bars are 90 wide, filled to 150/200 * 90 = 67.5 and 30/40 * 90 =
		// 67.5, which are drawn as 67; then come five 16-pixel stat icons at x 8, 18 apart from y
		// 40, whose texture columns step by 16 from 90.
		assertEquals("[122, 17, 0, 0, 90, 5][122, 17, 0, 5, 67, 5][214, 17, 0, 0, 90, 5][214, 17, 0, 10, 67, 5][8, 40, 90, 0, 16, 16]"
				+ "[8, 58, 106, 0, 16, 16][8, 76, 122, 0, 16, 16][8, 94, 138, 0, 16, 16][8, 112, 154, 0, 16, 16]", b.toString());
		b.setLength(0);
		for (FontRenderer.Text t : font.drawn)
			b.append(t.text + "@" + (int) t.x + "," + (int) t.y + "," + Integer.toHexString(t.color) + " ");
		// Current and maximum values, and the signed regen with two decimals, are written in each
		// bar's colour; the five stat values sit beside their icons at x 26, 5 below each icon's
		// top.
		assertEquals("150/200@122,8,ff2d2d +12.50@180,8,ff2d2d 30/40@214,8,4e73c0 -0.05@284,8,4e73c0 12@26,45,ffffff 7@26,63,ffffff "
				+ "9@26,81,ffffff 1.07@26,99,ffffff 3@26,117,ffffff ", b.toString());
		assertEquals("fanapi:textures/gui/icons.png", tm.bound.toString());
		assertTrue(tm.missing.isEmpty());
		ScaledResolution res = new ScaledResolution(427);
		// The health overlay event is cancelled, so the standard hearts are hidden; the food
		// overlay is not.
		assertTrue(MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(1F, res, RenderGameOverlayEvent.ElementType.HEALTH)));
		assertFalse(MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(1F, res, RenderGameOverlayEvent.ElementType.FOOD)));
	}

	@Test
	void swingFollowsTheAttackTimer() {
		l.join("swingTarget");
		PlayerProfile p = PlayerProfile.getProfile(c);
		p.getStatsClient().attack_speed_base = 2;
		c.attackTargetEntityWithCurrentItem(l.clientWorld.func_72924_a("swingTarget"));
		// attack speed 2: 20 / 2 + 1 = 11 ticks
		assertEquals(11, p.attackTime);
		// The swing starts at 0 and grows by 1/11 each tick.
		assertEquals(0F, c.field_70733_aJ);
		for (int i = 1; i <= 10; i++) {
			l.tick();
			assertEquals(i / 11F, c.field_70733_aJ, 1e-6);
		}
		l.tick();
		assertEquals(0, p.attackTime);
		// Once the timer is at 0, the swing value is left alone.
		c.field_70733_aJ = .5F;
		l.tick();
		assertEquals(.5F, c.field_70733_aJ);
	}

	@Test
	void invisiblePlayersAreNotDrawn() {
		PlayerProfile.getProfile(c).getStatsClient().health_max = 555;
		EntityPlayerMP g = l.join("ghostly");
		// the stats sent on ghostly's join are his, not the client's own player's
		assertEquals(555, PlayerProfile.getProfile(c).getStatsClient().health_max);
		EntityPlayer o = l.clientWorld.func_72924_a("ghostly");
		List<?> drawn = l.client.func_175598_ae().rendered;
		l.render(1F);
		assertTrue(drawn.contains(o) && drawn.contains(c));
		assertFalse(o.invisible);
		// item stats on the client
		o.field_71071_by.add(new ItemStack(item("shade")));
		l.render(1F);
		assertFalse(drawn.contains(o));
		assertTrue(o.invisible);
		o.field_71071_by.field_70462_a[0] = null;
		l.render(1F);
		assertTrue(drawn.contains(o));
		assertFalse(o.invisible);
		// the server's stats, sent in PacketStats to the player and the players around him
		PlayerProfile.getProfile(g).getStatsClient().health_max = 777;
		me.field_71071_by.field_70462_a[20] = new ItemStack(item("shade"));
		g.field_71071_by.field_70462_a[20] = new ItemStack(item("shade"));
		// After 26 ticks, with both players holding shade in slot 20, the server's stats have
		// reached the client.
		l.ticks(26);
		assertEquals(777, PlayerProfile.getProfile(o).getStats().health_max);
		assertFalse(drawn.contains(c) || drawn.contains(o));
		assertTrue(c.invisible);
		me.field_71071_by.field_70462_a[20] = null;
		g.field_71071_by.field_70462_a[20] = null;
		l.ticks(26);
		assertTrue(drawn.contains(c) && drawn.contains(o));
		assertFalse(c.invisible);
	}

	@Test
	void particlesFollowAPlayerOrStayAtABlockAndExpire() {
		EntityPlayerMP p = l.join("caster");
		// Moved and ticked before the use, so that the client copy stands at 10, 70, 20.
		p.func_70634_a(10, 70, 20);
		l.tick();
		ParticleRenderer.list.clear();
		p.field_71071_by.add(new ItemStack(item("spark")));
		item("spark").func_77659_a(p.field_71071_by.func_70448_g(), l.serverWorld, p);
		// the owner detector gives the caster and the block below it
		List<ParticleHelper> hs = ParticleRenderer.list;
		assertEquals(2, hs.size());
		assertTrue(hs.get(0).useBlockPos);
		assertSame(l.clientWorld.func_72924_a("caster"), hs.get(1).entityPlayer);
		List<Tessellator.Quad> q = Tessellator.func_178181_a().quads;
		StringBuilder b = new StringBuilder();
		// At i 3 the caster moves to x 12; the player-anchored quads show this one tick later,
		// while the block-anchored ones stay at 10.5.
		for (int i = 1; i <= 5; i++) {
			if (i == 3)
				p.func_70634_a(12, 70, 20);
			q.clear();
			l.tick();
			b.append(q.size());
			for (Tessellator.Quad x : q)
				b.append(Arrays.toString(x.at) + Arrays.toString(x.color));
			b.append(" ");
		}
		// Each helper draws two quads, so there are 4 per tick: at the block centre 10.5, 69.5,
		// 20.5 and at the player 10, 70, 20, all in the colour 0.25, 0.5, 1.
		String k = "[0.25, 0.5, 1.0]", bl = "[10.5, 69.5, 20.5]" + k + "[10.5, 69.5, 20.5]" + k, p10 = "[10.0, 70.0, 20.0]" + k;
		p10 += p10;
		// spawned after the first draw, aged out after one update, removed after lifeTime 4
		assertEquals("0 4" + bl + p10 + " 4" + bl + p10 + " 4" + bl + p10.replace("10.0", "12.0") + " 0 ", b.toString());
		assertTrue(hs.isEmpty());

		int delivered = NetworkHandler.channels.delivered;
		EntityPlayerMP stranger = new EntityPlayerMP(l.serverWorld, new GameProfile(UUID.randomUUID(), "stranger"));
		// stranger is in no client world, so the packet is delivered but adds no helper.
		NetworkHandler.sendPacketToAllAround(new PacketParticle(5, stranger, 1, 1, 0, 0), me);
		assertEquals(delivered + 1, NetworkHandler.channels.delivered);
		assertTrue(ParticleRenderer.list.isEmpty());

		// flare's offset 1/2/-1 moves both anchors: the player at 12/70/20 and the block below him
		ItemStack f = p.field_71071_by.field_70462_a[p.field_71071_by.currentItem] = new ItemStack(item("flare"));
		item("flare").func_77659_a(f, l.serverWorld, p);
		l.ticks(2);
		b.setLength(0);
		for (Tessellator.Quad x : q)
			b.append(Arrays.toString(x.at));
		// The offset 1, 2, -1 moves the block centre 12.5, 69.5, 20.5 to 13.5, 71.5, 19.5 and the
		// player 12, 70, 20 to 13, 72, 19.
		assertEquals("[13.5, 71.5, 19.5][13.5, 71.5, 19.5][13.0, 72.0, 19.0][13.0, 72.0, 19.0]", b.toString());
	}

	@Test
	void modelsAreRegisteredAndTheirFilesShip() {
		Map<String, ModelResourceLocation> m = l.client.func_175599_af().func_175037_a().models;
		assertEquals(3, FanAPI.itemsMap.size());
		for (ItemAbility a : FanAPI.itemsMap.values())
			for (int i = 0; i <= a.cooldown; i++)
				assertEquals("fanapi:" + a.unlocalizedNameDirect + "#inventory", "" + m.get("fanapi:" + a.unlocalizedNameDirect + "#" + i));
		assertTrue(m.containsKey("fanapi:spark#2") && !m.containsKey("fanapi:spark#3"));
		assertEquals("fanapi:scepter_0#inventory fanapi:scepter_1#inventory fanapi:block_of_gods#inventory fanapi:block_of_tributes#inventory",
				m.get("fanapi:scepter#0") + " " + m.get("fanapi:scepter#1") + " " + m.get("fanapi:block_of_gods#0") + " " + m.get("fanapi:block_of_tributes#0"));
		// The scepter's two damage values are baked as two separate models.
		assertEquals(Arrays.asList("fanapi:scepter_0", "fanapi:scepter_1"), ModelBakery.variants.get(FanAPI.itemScepter));
		for (ModelResourceLocation r : m.values())
			assertNotNull(Launch.classLoader.getResource("assets/" + r.getResourceDomain() + "/models/item/" + r.getResourcePath() + ".json"), "" + r);
		assertNotNull(Launch.classLoader.getResource("assets/fanapi/textures/items/spark.png"));
		// Loading the packs reloads resources only once.
		assertEquals(1, l.client.resourceReloads);
	}
}
