/*
 * Block entity with one slot that counts update calls in timer while its block's canSeeSky reports
 * true and the slot is empty. When timer reaches creationTime, it fills the slot with a random
 * FanAPI.baseItems entry. Each creation calls lightning(), which raises sendLightning;
 * func_145844_m packs and clears that flag, and onDataPacket spawns a bolt when the flag arrives
 * true. timer, the stack and tributesPos persist through the NBT read and write pair.
 */
package de.gartetra.fanapi.tileentity;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.block.IBlockFanAPI;
import de.gartetra.fanapi.container.ContainerGods;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.gui.IUpdatePlayerListBox;
import net.minecraft.tileentity.TileEntityLockable;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;

public class TileEntityGods extends TileEntityLockable implements IUpdatePlayerListBox, ISidedInventory {
	
	/**
	 * Static and not final, so one value governs every instance; at 36000 the slot fills after
	 * 36000 qualifying update calls.
	 */
	public static int creationTime = 36000;
	public ItemStack itemStack = null;
	/**
	 * Reset to 0 after each creation, and also exposed as id 0 through func_174887_a_ and
	 * func_174885_b.
	 */
	public int timer = 0;
	public boolean sendLightning = false;
	/**
	 * Set only by func_145839_a when "tributesX" is present; null on a fresh instance.
	 */
	public BlockPos tributesPos;
	
	@Override
	public int func_70302_i_() {
		return 1;
	}

	/**
	 * Returns the stack for any index, unlike func_70304_b, which answers only for index 0.
	 */
	@Override
	public ItemStack func_70301_a(int index) {
		return itemStack;
	}

	/**
	 * Ignores index and count: it hands back the whole stack and leaves the slot null.
	 */
	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack itemStack = this.itemStack;
		this.itemStack = null;
		return itemStack;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		return index == 0 ? this.itemStack : null;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		if (index == 0) {
			this.itemStack = stack;
		}
	}

	@Override
	public int func_70297_j_() {
		return 1;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
		
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
		
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		return false;
	}

	/**
	 * Id 0 maps to timer; other ids read as 0, and func_174885_b drops writes to them.
	 */
	@Override
	public int func_174887_a_(int id) {
		return id == 0 ? timer : 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
		if (id == 0) {
			timer = value;
		}
	}

	@Override
	public int func_174890_g() {
		return 1;
	}

	@Override
	public void func_174888_l() {
		itemStack = null;
	}

	@Override
	public String func_70005_c_() {
		return "fanapi.container.gods";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	/**
	 * Wraps the same string as func_70005_c_, so keep the two in step.
	 */
	@Override
	public IChatComponent func_145748_c_() {
		return new ChatComponentText("fanapi.container.gods");
	}

	@Override
	public int[] func_180463_a(EnumFacing side) {
		return new int[] {0};
	}

	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) {
		return false;
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
		return true;
	}

	@Override
	public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn) {
		return new ContainerGods(playerInventory, this);
	}

	@Override
	public void func_73660_a() {
		// Skipped while func_145831_w().field_72995_K is true; the non-empty check on
		// FanAPI.baseItems also keeps rand.nextInt below from receiving 0, which throws.
		if (!func_145831_w().field_72995_K && FanAPI.baseItems.size() > 0) {
			IBlockState state = func_145831_w().func_180495_p(func_174877_v());
			boolean update = false;
			// update becomes true only for an IBlockFanAPI whose canSeeSky returns true; any other
			// block pauses the whole cycle.
			if (state != null && state.func_177230_c() != null) {
				Block block = state.func_177230_c();
				if (block instanceof IBlockFanAPI) {
					update = ((IBlockFanAPI) block).canSeeSky(func_145831_w(), func_174877_v());
				}
			}
			if (update && func_70301_a(0) == null)
				timer++;
			// The slot is not checked here, so a timer already at or above creationTime, for
			// example one loaded from NBT, replaces a stored stack on the next qualifying call.
			if (update && timer >= creationTime) {
				Random rand = new Random();
				// With four base items, rand.nextInt(4) yields 0 to 3, one index each.
				ItemStack itemStack = new ItemStack(FanAPI.baseItems.get(rand.nextInt(FanAPI.baseItems.size())), 1);
				itemStack.field_77994_a = 1;
				lightning();
				func_70299_a(0, itemStack);
				timer = 0;
			}
		}
	}
	
	/**
	 * Must run before func_145844_m builds the next packet, since that packet carries
	 * sendLightning; it also calls func_70296_d and plays the thunder sound at the block.
	 */
	public void lightning() {
		sendLightning = true;
		func_145831_w().func_175689_h(func_174877_v());
		func_70296_d();
		func_145831_w().func_72908_a(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), "ambient.weather.thunder", 10.0F, 0.4F);
	}

	@Override
	public String func_174875_k() {
		return "fanapi.gods";
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		timer = nbt.func_74762_e("creatorTimer");
		// A missing key or a stack that fails to load leaves itemStack unchanged rather than
		// clearing it.
		if (nbt.func_74764_b("creationStack")) {
			NBTTagCompound stackNbt = nbt.func_74775_l("creationStack");
			ItemStack itemStack = ItemStack.func_77949_a(stackNbt);
			if (itemStack != null) {
				this.itemStack = itemStack;
			}
		}
		// Only X is tested; Y and Z are assumed to have been written alongside it, as
		// func_145841_b does.
		if (nbt.func_74764_b("tributesX")) {
			int x = nbt.func_74762_e("tributesX");
			int y = nbt.func_74762_e("tributesY");
			int z = nbt.func_74762_e("tributesZ");
			tributesPos = new BlockPos(x, y, z);
		}
	}
	
	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74768_a("creatorTimer", timer);
		if (itemStack != null) {
			NBTTagCompound stackNbt = nbt.func_74775_l("creationStack");
			itemStack.func_77955_b(stackNbt);
			nbt.func_74782_a("creationStack", stackNbt);
		}
		if (tributesPos != null) {
			nbt.func_74768_a("tributesX", tributesPos.func_177958_n());
			nbt.func_74768_a("tributesY", tributesPos.func_177956_o());
			nbt.func_74768_a("tributesZ", tributesPos.func_177952_p());
		}
	}
	
	/**
	 * Carries only the lightning flag; resetting sendLightning here means each lightning() call
	 * yields one true packet.
	 */
	@Override
	public Packet func_145844_m() {
        NBTTagCompound syncData = new NBTTagCompound();
        syncData.func_74757_a("lightning", sendLightning);
        sendLightning = false;
        return new S35PacketUpdateTileEntity(func_174877_v(), 1, syncData);
	}
	
	@Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        NBTTagCompound nbt = packet.func_148857_g();
        boolean lightning = nbt.func_74767_n("lightning");
        if (lightning) {
        	EntityLightningBolt entity = new EntityLightningBolt(func_145831_w(), func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
        	func_145831_w().func_72838_d(entity);
        }
    }
}
