/*
 * Owned block entity that counts down an ownership timer and grows radius when fed one specific
 * item, both only while its block's canSeeSky reports true. setOwner restarts counter at loseTime
 * and ownerDied cuts it to deathTime. When the count runs out in func_73660_a, the owner is
 * cleared. A stack of Item.func_150898_a(Blocks.field_150484_ah) in the single slot is consumed
 * whole and adds 3 to radius per item. Each of these events calls lightning(), whose flag
 * func_145844_m forwards once so onDataPacket can spawn a bolt; owner, counter, radius and the
 * stack persist through NBT.
 */
package de.gartetra.fanapi.tileentity;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.block.IBlockFanAPI;
import de.gartetra.fanapi.container.ContainerTribute;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.gui.IUpdatePlayerListBox;
import net.minecraft.tileentity.TileEntityLockable;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;

public class TileEntityTribute extends TileEntityLockable implements IUpdatePlayerListBox, ISidedInventory {
	
	/**
	 * 72000 * 120 = 8,640,000 qualifying update calls from setOwner until the owner is dropped;
	 * static and not final, so all instances share it.
	 */
	public static int loseTime = 72000 * 120;
	/**
	 * Shorter countdown applied by ownerDied: 2400 qualifying calls.
	 */
	public static int deathTime = 2400;
	/** player who owns this tribute block **/
	private String owner = "";
	/** radius of tribute **/
	public int radius = 0;
	/** the items gives to this tribute that are to be digested **/
	public ItemStack itemStack = null;
	public boolean sendLightning = false;
	/**
	 * Remaining qualifying calls before the owner is cleared; 0 means no countdown is running.
	 */
	public int counter = 0;
	
	/**
	 * Always restarts the countdown and fires lightning, even when s equals the current owner.
	 */
	public void setOwner(String s) {
		this.owner = s;
		restartCounter();
	}
	
	public void restartCounter() {
		this.counter = loseTime;
		lightning();
	}
	
	/**
	 * Lowers counter only when it is above deathTime, so repeated calls neither lengthen the
	 * countdown nor fire more lightning. For example, 5000 becomes 2400, while 100 stays 100.
	 */
	public void ownerDied() {
		if(counter > deathTime) {
			counter = deathTime;
			lightning();
		}
	}
	
	/**
	 * True only for a non-null player whose func_70005_c_() equals the stored owner string.
	 */
	public boolean isOwner(EntityPlayer player) {
		return player != null && player.func_70005_c_() != "" && player.func_70005_c_().equals(this.owner);
	}
	
	/**
	 * The empty string marks an unowned block; it is also the value the countdown writes when it
	 * ends.
	 */
	public boolean hasOwner() {
		return !this.owner.equals("");
	}

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return itemStack;
	}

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
		if(index == 0) {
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
	 * Id 0 maps to radius; other ids read as 0, and func_174885_b drops writes to them.
	 */
	@Override
	public int func_174887_a_(int id) {
		return id == 0 ? this.radius : 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
		if(id == 0) {
			radius = value;
		}
	}

	@Override
	public int func_174890_g() {
		return 1;
	}

	@Override
	public void func_174888_l() {
		this.itemStack = null;
	}

	@Override
	public String func_70005_c_() {
		return "fanapi.container.tribute";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public IChatComponent func_145748_c_() {
		return new ChatComponentText("fanapi.container.tribute");
	}

	@Override
	public int[] func_180463_a(EnumFacing side) {
		return new int[]{0};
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
		return new ContainerTribute(playerInventory, this);
	}

	@Override
	public void func_73660_a() {
		// Gated on FanAPI.baseItems being non-empty even though this method never picks from it,
		// so an empty list also halts the countdown and the digestion.
		if(!func_145831_w().field_72995_K && FanAPI.baseItems.size() > 0) {
			IBlockState state = func_145831_w().func_180495_p(func_174877_v());
			boolean update = false;
			if(state != null && state.func_177230_c() != null) {
				Block block = state.func_177230_c();
				if(block instanceof IBlockFanAPI) {
					update = ((IBlockFanAPI)block).canSeeSky(func_145831_w(), func_174877_v());
				}
			}
			// Without sky view nothing advances: the countdown pauses and a stored stack waits.
			if(update) {
				if(counter > 0) {
					// Fires on the step that takes counter from 1 to 0, clearing the owner and
					// calling lightning. The decrement then leaves 0, after which this branch is
					// skipped.
					if(counter - 1 <= 0) {
						this.owner = "";
						lightning();
					}
					counter--;
				}
				// Any other item stays in the slot untouched.
				if(func_70301_a(0) != null) {
					ItemStack itemStack = func_70301_a(0);
					if(itemStack.func_77973_b() != null && itemStack.func_77973_b() == Item.func_150898_a(Blocks.field_150484_ah)) {
						// Adds 3 per item in the stack, so a stack of 5 raises radius by 15.
						for(int i = 0; i < itemStack.field_77994_a; i++) {
							radius = radius + 3;
						}
						// The whole stack is consumed at once, after lightning() runs.
						lightning();
						func_70299_a(0, null);
					}
				}
			}
		}
	}
	
	public void lightning() {
		sendLightning = true;
		func_145831_w().func_175689_h(func_174877_v());
		func_70296_d();
		func_145831_w().func_72908_a(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), "ambient.weather.thunder", 10.0F, 0.4F);
	}

	@Override
	public String func_174875_k() {
		return "fanapi.tribute";
	}
	
	/**
	 * The keys must match func_145841_b; a missing or unreadable stack leaves itemStack as it was.
	 */
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		radius = nbt.func_74762_e("radius");
		owner = nbt.func_74779_i("owner");
		counter = nbt.func_74762_e("counter");
		if(nbt.func_74764_b("tributeStack")) {
			NBTTagCompound stackNbt = nbt.func_74775_l("tributeStack");
			ItemStack itemStack = ItemStack.func_77949_a(stackNbt);
			if(itemStack != null) {
				this.itemStack = itemStack;
			}
		}
	}
	
	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74768_a("radius", radius);
		nbt.func_74778_a("owner", owner);
		nbt.func_74768_a("counter", counter);
		if(itemStack != null) {
			NBTTagCompound stackNbt = nbt.func_74775_l("tributeStack");
			itemStack.func_77955_b(stackNbt);
			nbt.func_74782_a("tributeStack", stackNbt);
		}
	}
	
	/**
	 * Sends only the lightning flag; owner, counter and radius are not part of this packet.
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
