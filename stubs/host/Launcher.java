/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package host;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Plays the host's part as a single-player client would: makes the client and the integrated
 * server, loads the mod as Forge does (proxy and instance injected, preInit, init), makes the
 * overworld on both sides, lets players join and runs ticks.
 */
public class Launcher {
	public static final String MOD_CLASS = "de.gartetra.fanapi.FanAPI";

	public final File gameDir;
	public final Minecraft client = new Minecraft();
	public final MinecraftServer server = new MinecraftServer();
	public World serverWorld, clientWorld;
	public Object mod;
	public long worldSeed = 1;

	private Launcher(File gameDir) {
		this.gameDir = gameDir;
	}

	/** Loads the mod for the game folder and makes the overworld. */
	public static Launcher load(File gameDir) throws Exception {
		Launcher launcher = new Launcher(gameDir);
		// As the game's bootstrap does, the vanilla blocks and items are registered before the mod loads.
		Class.forName("net.minecraft.init.Blocks");
		Class.forName("net.minecraft.init.Items");
		launcher.loadMod();
		launcher.serverWorld = new World(false, new WorldProvider(0, false));
		launcher.clientWorld = new World(true, new WorldProvider(0, false));
		launcher.serverWorld.remote = launcher.clientWorld;
		launcher.client.theWorld = launcher.clientWorld;
		return launcher;
	}

	private void loadMod() throws Exception {
		Class<?> modClass = Class.forName(MOD_CLASS);
		Mod annotation = modClass.getAnnotation(Mod.class);
		GameRegistry.activeModId = annotation.modid();
		mod = modClass.newInstance();
		for (Field f : modClass.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()))
				continue;
			if (f.isAnnotationPresent(SidedProxy.class))
				f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).newInstance());
			if (f.isAnnotationPresent(Mod.Instance.class))
				f.set(null, mod);
		}
		ModMetadata metadata = new ModMetadata();
		File config = new File(new File(gameDir, "config"), annotation.modid() + ".cfg");
		call(FMLPreInitializationEvent.class, new FMLPreInitializationEvent(config, metadata));
		call(FMLInitializationEvent.class, new FMLInitializationEvent());
	}

	private void call(Class<?> eventType, Object event) throws Exception {
		for (Method m : mod.getClass().getMethods())
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == eventType)
				m.invoke(mod, event);
	}

	/**
	 * A player joins: its copy appears in the client world (the first one becomes the client's own
	 * player), then the server player spawns in the server world.
	 */
	public EntityPlayerMP join(String name) {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
		EntityPlayer copy = new EntityPlayer(clientWorld, profile);
		if (client.field_71439_g == null || client.field_71439_g.func_70005_c_().equals(name))
			client.field_71439_g = copy;
		EntityPlayerMP player = new EntityPlayerMP(serverWorld, profile);
		server.func_71203_ab().field_72404_b.add(player);
		serverWorld.track(player, copy);
		serverWorld.func_72838_d(player);
		return player;
	}

	/** A respawn as the game does it: the dead player object is removed and a new one of the same name joins. */
	public EntityPlayerMP respawn(EntityPlayerMP dead) {
		dead.field_70128_L = true;
		server.func_71203_ab().field_72404_b.remove(dead);
		serverWorld.removeEntity(dead);
		return join(dead.func_70005_c_());
	}

	/** One game tick: server tick, client tick, then a rendered frame. */
	public void tick() {
		EventBus fml = FMLCommonHandler.instance().bus();
		fml.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		serverWorld.tick();
		fml.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		fml.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		clientWorld.tick();
		fml.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		render(1.0F);
	}

	public void ticks(int n) {
		for (int i = 0; i < n; i++)
			tick();
	}

	/** A frame: render tick start, the world's entities, the overlay elements (pre, then post unless cancelled), render tick end. */
	public void render(float partialTicks) {
		EventBus fml = FMLCommonHandler.instance().bus();
		fml.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
		if (client.field_71439_g != null) {
			client.func_175598_ae().renderEntities(clientWorld, client.field_71439_g, partialTicks);
			ScaledResolution resolution = new ScaledResolution(427);
			for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values())
				if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(partialTicks, resolution, type)))
					MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partialTicks, resolution, type));
		}
		fml.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
	}

	/** Populates a chunk of the server world with the registered world generators. */
	public void populate(int chunkX, int chunkZ) {
		GameRegistry.generateWorld(chunkX, chunkZ, serverWorld, worldSeed);
	}

	/** Usage: Launcher <game folder> [ticks]. Prints the mod's items and the player's health and mana. */
	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: Launcher <game folder> [ticks]");
			System.exit(2);
		}
		Launcher launcher = load(new File(args[0]));
		EntityPlayerMP player = launcher.join("Player");
		launcher.ticks(args.length > 1 ? Integer.parseInt(args[1]) : 20);
		for (String name : Item.REGISTRY.keySet())
			if (name.startsWith(GameRegistry.activeModId + ":"))
				System.out.println("item " + name);
		Class<?> profiles = Class.forName("de.gartetra.fanapi.PlayerProfile");
		Object profile = profiles.getMethod("getProfile", EntityPlayer.class).invoke(null, player);
		Object stats = profiles.getMethod("getStats").invoke(profile);
		System.out.println("health " + stats.getClass().getMethod("getTotalHealth").invoke(stats) + "/" + stats.getClass().getMethod("getTotalHealthMax").invoke(stats));
		System.out.println("mana " + stats.getClass().getMethod("getTotalMana").invoke(stats) + "/" + stats.getClass().getMethod("getTotalManaMax").invoke(stats));
	}
}
