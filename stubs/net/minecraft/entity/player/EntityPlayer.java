/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase {
	private final GameProfile gameProfile;
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	private final FoodStats foodStats = new FoodStats();
	public Container openContainer;

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
		gameProfile = profile;
	}

	public GameProfile func_146103_bH() {
		return gameProfile;
	}

	@Override
	public String func_70005_c_() {
		return gameProfile.getName();
	}

	@Override
	public float func_70047_e() {
		return 1.62F;
	}

	public FoodStats func_71024_bL() {
		return foodStats;
	}

	/** The held stack. */
	public ItemStack func_71045_bC() {
		return field_71071_by.func_70448_g();
	}

	/** A creative player is hurt only by damage allowed in creative. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (field_71075_bZ.field_75098_d && !source.allowedInCreative)
			return false;
		return super.func_70097_a(source, amount);
	}

	/** Update: every held stack gets its inventory tick. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		ItemStack[] main = field_71071_by.field_70462_a;
		for (int i = 0; i < main.length; i++)
			if (main[i] != null)
				main[i].func_77973_b().func_77663_a(main[i], field_70170_p, this, i, i == field_71071_by.currentItem);
	}

	/** The attack with the held item: AttackEntityEvent, then, unless cancelled, a vanilla hit of 1. */
	public void attackTargetEntityWithCurrentItem(Entity target) {
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)))
			return;
		if (target instanceof EntityLivingBase)
			((EntityLivingBase) target).func_70097_a(DamageSource.func_76365_a(this), 1F);
	}

	/**
	 * Opens a GUI through the mod's IGuiHandler: the server's container on the server side, and the
	 * client's screen on the client that plays this player.
	 */
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
		Minecraft client = Minecraft.func_71410_x();
		if (world.field_72995_K) {
			client.currentScreen = handler.getClientGuiElement(id, this, world, x, y, z);
			return;
		}
		Container container = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
		if (container == null)
			return;
		openContainer = container;
		EntityPlayer clientPlayer = client.field_71439_g;
		if (clientPlayer != null && clientPlayer.func_70005_c_().equals(func_70005_c_()))
			client.currentScreen = handler.getClientGuiElement(id, clientPlayer, clientPlayer.field_70170_p, x, y, z);
	}
}
