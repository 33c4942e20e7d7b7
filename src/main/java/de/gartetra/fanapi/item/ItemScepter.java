/*
 * Implements a two-mode scepter whose damage value is the mode: damage 0 removes or claims blocks,
 * and damage 1 places a FanAPI.blockGods block. Outside creative mode, each successful use
 * switches the damage to the other mode. On a gods block, mode 0 breaks it when it has no tribute
 * link, when the linked position holds no tribute, or when the tribute is unowned or owned by the
 * player. On a tributes block, mode 0 claims an unowned tribute or calls restartCounter for its
 * owner. Mode 1 places a gods block in an empty neighbour and links it to a tribute: either the
 * clicked gods block's link or the clicked tribute itself.
 */
package de.gartetra.fanapi.item;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.tileentity.TileEntityGods;
import de.gartetra.fanapi.tileentity.TileEntityTribute;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3i;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemScepter extends Item {

	public ItemScepter() {
		this.func_77655_b("scepter");// setUnlocalizedName
		this.setNoRepair();
		this.func_77625_d(1);// setMaxStackSize
		this.func_77627_a(true);// setHasSubtypes
		this.func_77656_e(0);// setMaxDamage

		this.func_77637_a(FanAPI.tabFanAPI);// setCreativeTab
	}

	@Override
	public boolean func_180614_a(ItemStack itemStack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {

		if (!worldIn.field_72995_K) {
			ItemStack inHand = playerIn.func_71045_bC();
			// The stack in hand must be this item; otherwise nothing happens and false is
			// returned.
			if (inHand != null && inHand.func_77973_b() != null && inHand.func_77973_b() == this) {
				IBlockState state = worldIn.func_180495_p(pos);
				Block block = state.func_177230_c();// getBlock

				if (itemStack.func_77952_i() == 0) {
					if (block == FanAPI.blockGods) {
						TileEntityGods te = (TileEntityGods) worldIn.func_175625_s(pos);
						boolean canBreak = false;
						if (te.tributesPos != null) {
							TileEntity linked = worldIn.func_175625_s(te.tributesPos);
							TileEntityTribute tribute = linked instanceof TileEntityTribute ? (TileEntityTribute) linked : null;
							// A null tribute means the stored position no longer holds a
							// TileEntityTribute, so the link counts as gone and breaking is
							// allowed.
							if (tribute == null || (te != null && (!tribute.hasOwner() || tribute.isOwner(playerIn))))
								canBreak = true;
						} else {
							canBreak = true;
						}
						if (canBreak) {
							worldIn.func_175698_g(pos);// setBlockToAir
							// In creative mode the damage stays 0, so the scepter keeps breaking
							// and never switches to placing.
							if (!playerIn.field_71075_bZ.field_75098_d)// capabilities.isCreativeMode
								itemStack.func_77964_b(1);// setItemDamage
							return true;
						}
					} else if (block == FanAPI.blockTributes) {
						TileEntityTribute te = (TileEntityTribute) worldIn.func_175625_s(pos);
						if (!te.hasOwner()) {
							te.setOwner(playerIn.func_70005_c_());
							return true;
						} else if (te.isOwner(playerIn)) {
							te.restartCounter();
							return true;
						}
					}
				} else if (itemStack.func_77952_i() == 1) {
					// Outside creative mode, placing requires clicking a gods or tributes block;
					// in creative mode any block can be clicked.
					if (block == FanAPI.blockGods || block == FanAPI.blockTributes || playerIn.field_71075_bZ.field_75098_d) {// capabilities.isCreativeMode
						// The target is the neighbour of pos on the clicked face; for example,
						// clicking the top face of (5,64,5) targets (5,65,5).
						BlockPos placePos = pos.func_177971_a(new Vec3i(side.func_82601_c(), side.func_96559_d(), side.func_82599_e()));
						IBlockState placeState = worldIn.func_180495_p(placePos);
						// Placement only goes into air; an occupied neighbour falls through to
						// return false and the damage stays 1.
						if (placeState != null && placeState.func_177230_c() == Blocks.field_150350_a) {
							worldIn.func_175656_a(placePos, FanAPI.blockGods.func_176223_P());// setBlockState
							if (block == FanAPI.blockGods || block == FanAPI.blockTributes) {
								TileEntityGods placed = (TileEntityGods) worldIn.func_175625_s(placePos);
								// A clicked gods block that has no link leaves the new block
								// unlinked as well.
								if (block == FanAPI.blockGods) {
									TileEntityGods clicked = (TileEntityGods) worldIn.func_175625_s(pos);
									if (clicked.tributesPos != null)
										placed.tributesPos = clicked.tributesPos;
								} else {
									placed.tributesPos = pos;
								}
							}
							if (!playerIn.field_71075_bZ.field_75098_d)// capabilities.isCreativeMode
								itemStack.func_77964_b(0);// setItemDamage
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		subItems.add(new ItemStack(itemIn, 1, 0));
		subItems.add(new ItemStack(itemIn, 1, 1));
	}

}
