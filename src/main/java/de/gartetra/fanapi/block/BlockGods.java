/*
 * A block that creates a TileEntityGods and opens GUI 0 when a player activates it. If the tile
 * entity has a tributesPos, the GUI opens only when that position holds FanAPI.blockTributes and
 * the player owns the TileEntityTribute there or has field_75098_d set. canSeeSky checks a 3x3
 * area of columns around a position, and the block returns no item to drop.
 */
package de.gartetra.fanapi.block;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.tileentity.TileEntityGods;
import de.gartetra.fanapi.tileentity.TileEntityTribute;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumWorldBlockLayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockGods extends BlockContainer implements IBlockFanAPI{

	
	public BlockGods(){
		super(Material.field_151573_f);
		func_149711_c(10F);
		func_149752_b(100F);
		func_149663_c("block_of_gods");
		
		// This call is made here but not in BlockTribute's constructor.
		func_149722_s();
		func_149647_a(FanAPI.tabFanAPI);
	}
	
	
	public TileEntity func_149915_a(World worldIn, int meta){
		return new TileEntityGods();
	}
	
	
	/**
	 * -Check if player has access to the tribute-inventory
	 * -Open GUI
	 */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ){
		
		// The cast expects the tile entity at pos to be a TileEntityGods; if it is missing,
		// reading te.tributesPos throws.
		TileEntityGods te = (TileEntityGods) worldIn.func_175625_s(pos);
		if(te.tributesPos != null){
			BlockPos tPos = te.tributesPos;
			// If the linked position holds a different block, no GUI opens, but the method still
			// returns true.
			if(worldIn.func_180495_p(tPos) != null && worldIn.func_180495_p(tPos).func_177230_c() != null && worldIn.func_180495_p(tPos).func_177230_c() == FanAPI.blockTributes){
				TileEntityTribute tribute = (TileEntityTribute) worldIn.func_175625_s(tPos);
				if(tribute.isOwner(playerIn) || playerIn.field_71075_bZ.field_75098_d){
					playerIn.openGui(FanAPI.instance, 0, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
				}
			}
		} else {
			// Without a linked tribute position, any player can open the GUI.
			playerIn.openGui(FanAPI.instance, 0, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		// True is returned on every path, including when access was refused.
		return true;
	}
	
	
	@SideOnly(Side.CLIENT)
    public EnumWorldBlockLayer func_180664_k()
    {
        return EnumWorldBlockLayer.SOLID;
    }
	
	
	public boolean func_149662_c(){
        return true;
    }

    public boolean func_149686_d(){
        return true;
    }
    
    
    public int func_149645_b(){
        return 3;
    }
    
    
    /**
	 * Checks if a plane of 9 blocks (3x3) can see the sky
	 * @param world
	 * @param pos Center of the plane
	 * @return Can see sky
	 */
	@Override
	public boolean canSeeSky(World world, BlockPos pos){
		// Gives false at once when the world's provider returns true from func_177495_o.
		if(!world.field_73011_w.func_177495_o()){
			for(int x = -1; x < 2; x++){
				for(int z = -1; z < 2; z++){
					BlockPos checkPos = new BlockPos(pos.func_177958_n() + x, pos.func_177956_o(), pos.func_177952_p() + z);
					BlockPos topPos = world.func_175672_r(checkPos);
					// A column fails when the position returned for it, minus 1, is higher than
					// pos. For example, at pos y 64 a result at y 65 passes (64 is not above 64),
					// but one at y 66 fails.
					if(topPos.func_177956_o() - 1 > pos.func_177956_o()) return false;
				}
			}
		}
		else return false;
		return true;
	}
	
	
	/**
     * Returns the item to drop on destruction.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune){
        // Null means nothing is dropped when the block is broken.
        return null;
    }
}
