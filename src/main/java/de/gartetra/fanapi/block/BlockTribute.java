/*
 * A block that creates a TileEntityTribute, opens GUI 1 for any player who activates it, and
 * limits who can break it. Breaking is allowed for players with field_75098_d set, for the
 * tribute's owner, when the tile entity has no owner, or when no tile entity is found. A null
 * player can never break it. canSeeSky runs the same 3x3 column check as BlockGods, and the block
 * returns no item to drop.
 */
package de.gartetra.fanapi.block;

import de.gartetra.fanapi.FanAPI;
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

public class BlockTribute extends BlockContainer implements IBlockFanAPI{

	
	public BlockTribute(){
		super(Material.field_151573_f);
		func_149711_c(10F);
		func_149752_b(100F);
		func_149663_c("block_of_tributes");
		
		func_149647_a(FanAPI.tabFanAPI);
	}
	
	
	public TileEntity func_149915_a(World worldIn, int meta){
		return new TileEntityTribute();
	}
	
	
	/**
	 * -Open GUI
	 */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ){
		
		// No ownership check is made here, unlike BlockGods.
		playerIn.openGui(FanAPI.instance, 1, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	
	@SideOnly(Side.CLIENT)
    public EnumWorldBlockLayer func_180664_k(){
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
		if(!world.field_73011_w.func_177495_o()){
			for(int x = -1; x < 2; x++){
				for(int z = -1; z < 2; z++){
					BlockPos checkPos = new BlockPos(pos.func_177958_n() + x, pos.func_177956_o(), pos.func_177952_p() + z);
					BlockPos topPos = world.func_175672_r(checkPos);
					// At pos y 64, a column whose returned y is 66 fails because 66 - 1 = 65 is
					// above 64.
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
    
    
    @Override
    public boolean removedByPlayer(World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
    	// With no player to check, removal is refused.
    	if(player == null) return false;
    	if(player.field_71075_bZ.field_75098_d) return super.removedByPlayer(world, pos, player, willHarvest);
    	
    	// The cast expects a TileEntityTribute at pos; when none is found, the else branch below
    	// allows removal.
    	TileEntityTribute te = (TileEntityTribute) world.func_175625_s(pos);
    	if(te != null){
    		// Any player may break an unowned tribute block; otherwise false is returned and the
    		// block stays.
    		if(te.isOwner(player) || !te.hasOwner()){
    			return super.removedByPlayer(world, pos, player, willHarvest);
    		} else {
    			return false;
    		}
    	} else {
    		return super.removedByPlayer(world, pos, player, willHarvest);
    	}
    }
}
