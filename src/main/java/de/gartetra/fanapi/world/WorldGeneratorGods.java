/*
 * Builds a structure around one column. It first finds a height from the surrounding terrain, then
 * clears a ball of space at that height and fills a block column below it. Last, it lays a
 * patterned layer of blockTributes, blockGods and stone on top. Every step after the scan shares
 * the local height and the rebased pos. The later loops reuse the variable j as a fixed offset.
 * Each blockGods tile entity is linked to the blockTributes position, and the method returns true
 * in every case.
 */
package de.gartetra.fanapi.world;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.tileentity.TileEntityGods;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGeneratorGods extends WorldGenerator
{
	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos pos)
	{
		//check where to place head in y
		int height = 0;
		// Scans the 9 by 9 columns at offsets -4 to 4 around pos. Each time a column's
		// func_175672_r result is above height, height becomes that y minus 1: tops of 64, 64 and
		// 65 leave height at 64.
		for(int i = -4; i < 5; i++)
		{
			for(int j = -4; j < 5; j++)
			{
				BlockPos column = new BlockPos(pos.func_177958_n() + i, pos.func_177956_o(), pos.func_177952_p() + j);
				BlockPos top = world.func_175672_r(column);
				if(top.func_177956_o() > height)
				{
					height = top.func_177956_o() - 1;
				}
			}
		}
		
		//clear sphere
		for(int i = -18; i < 19; i++)
		{
			for(int j = -18; j < 19; j++)
			{
				for(int k = -18; k < 19; k++)
				{
					BlockPos cell = new BlockPos(pos.func_177958_n() + i, height + j, pos.func_177952_p() + k);
					Vec3 vec = new Vec3(i,  j,  k);
					// Of the 37 by 37 by 37 offsets, only cells whose Vec3 length is below 18 and
					// whose block is not Blocks.field_150357_h go to func_175698_g; the ball is
					// centred on height, not on pos's own y.
					if(world.func_180495_p(cell).func_177230_c() != Blocks.field_150357_h && vec.func_72433_c() < 18)
					{
						world.func_175698_g(cell);
					}
				}
			}
		}
		
		//place tribute pillar (stone metadata 6)
		pos = new BlockPos(pos.func_177958_n(), height, pos.func_177952_p());
		// pos now sits at the found height; the 3 by 3 core fills the 17 layers from height-17 to
		// height-1, 153 cells, and skips field_150357_h cells as the clearing pass does.
		for(int i = -1; i < 2; i++)
		{
			for(int j = -1; j < 2; j++)
			{
				for(int k = -17; k < 0; k++)
				{
					BlockPos cell = new BlockPos(pos.func_177958_n() + i, pos.func_177956_o() + k, pos.func_177952_p() + j);
					IBlockState state = Blocks.field_150348_b.func_176203_a(6);
					if(world.func_180495_p(cell).func_177230_c() != Blocks.field_150357_h)
					{
						world.func_175656_a(cell, state);
					}
				}
			}
		}
		
		//place side blocks on pillar
		int j = 2;
		// Adds a ring at distance 2 on each side of the core, three wide and the same 17 layers
		// deep; unlike the core, these writes are not skipped for field_150357_h cells.
		for(int i = -1; i < 2; i++)
		{
			for(int k = -17; k < 0; k++)
			{
				BlockPos south = new BlockPos(pos.func_177958_n() + i, pos.func_177956_o() + k, pos.func_177952_p() + j);
				BlockPos north = new BlockPos(pos.func_177958_n() + i, pos.func_177956_o() + k, pos.func_177952_p() - j);
				BlockPos east = new BlockPos(pos.func_177958_n() + j, pos.func_177956_o() + k, pos.func_177952_p() + i);
				BlockPos west = new BlockPos(pos.func_177958_n() - j, pos.func_177956_o() + k, pos.func_177952_p() + i);
				IBlockState state = Blocks.field_150348_b.func_176203_a(6);
				world.func_175656_a(south, state);
				world.func_175656_a(north, state);
				world.func_175656_a(east, state);
				world.func_175656_a(west, state);
			}
		}
		
		//place sacrifice pillar
		boolean block = true;
		// The centre gets blockTributes before the 3 by 3 loop, and that loop never writes the
		// centre, so the block stays.
		world.func_175656_a(pos, FanAPI.blockTributes.func_176223_P());
		// block starts true and flips after every cell, giving the corners func_176203_a(6) stone,
		// the four edge cells blockGods and the centre no write: at i -1 the pattern is stone,
		// gods, stone, and at i 0 it is gods, skip, gods.
		for(int i = -1; i < 2; i++)
		{
			for(j = -1; j < 2; j++)
			{
				BlockPos cell = new BlockPos(pos.func_177958_n() + i, pos.func_177956_o(), pos.func_177952_p() + j);
				if(block && (i != 0 || j != 0))
				{
					world.func_175656_a(cell, Blocks.field_150348_b.func_176203_a(6));
				}
				else
				{
					if(!block)
					{
						world.func_175656_a(cell, FanAPI.blockGods.func_176223_P());
						// The cast assumes that setting blockGods has just created a
						// TileEntityGods at cell; each one stores the blockTributes position pos.
						TileEntityGods te = (TileEntityGods) world.func_175625_s(cell);
						te.tributesPos = pos;
					}
				}
				block = !block;
			}
		}
		
		//add midpieces to sacrifice pillar
		j = 2;
		// On the top layer, fills the distance-2 ring three wide on all four sides of the 3 by 3
		// centre.
		for(int i = -1; i < 2; i++)
		{
			BlockPos south = new BlockPos(pos.func_177958_n() + i, pos.func_177956_o(), pos.func_177952_p() + j);
			BlockPos north = new BlockPos(pos.func_177958_n() + i, pos.func_177956_o(), pos.func_177952_p() - j);
			BlockPos east = new BlockPos(pos.func_177958_n() + j, pos.func_177956_o(), pos.func_177952_p() + i);
			BlockPos west = new BlockPos(pos.func_177958_n() - j, pos.func_177956_o(), pos.func_177952_p() + i);
			IBlockState state = Blocks.field_150348_b.func_176203_a(6);
			world.func_175656_a(south, state);
			world.func_175656_a(north, state);
			world.func_175656_a(east, state);
			world.func_175656_a(west, state);
		}
		
		//add volume to sacrifice pillar
		j = 3;
		// Adds a further ring at distance 3, three wide, on the top layer and on the layer above
		// it.
		for(int i = -1; i < 2; i++)
		{
			for(int k = 0; k < 2; k++)
			{
				BlockPos south = new BlockPos(pos.func_177958_n() + i, pos.func_177956_o() + k, pos.func_177952_p() + j);
				BlockPos north = new BlockPos(pos.func_177958_n() + i, pos.func_177956_o() + k, pos.func_177952_p() - j);
				BlockPos east = new BlockPos(pos.func_177958_n() + j, pos.func_177956_o() + k, pos.func_177952_p() + i);
				BlockPos west = new BlockPos(pos.func_177958_n() - j, pos.func_177956_o() + k, pos.func_177952_p() + i);
				IBlockState state = Blocks.field_150348_b.func_176203_a(6);
				world.func_175656_a(south, state);
				world.func_175656_a(north, state);
				world.func_175656_a(east, state);
				world.func_175656_a(west, state);
			}
		}
		
		//add corner pieces to sacrifice pillar
		j = 2;
		// Places the four diagonal cells at plus or minus 2 on both axes, on the top layer and the
		// one above, which close the corners the side rings leave open.
		for(int i = 0; i < 2; i++)
		{
			BlockPos southEast = new BlockPos(pos.func_177958_n() + j, pos.func_177956_o() + i, pos.func_177952_p() + j);
			BlockPos northEast = new BlockPos(pos.func_177958_n() + j, pos.func_177956_o() + i, pos.func_177952_p() - j);
			BlockPos southWest = new BlockPos(pos.func_177958_n() - j, pos.func_177956_o() + i, pos.func_177952_p() + j);
			BlockPos northWest = new BlockPos(pos.func_177958_n() - j, pos.func_177956_o() + i, pos.func_177952_p() - j);
			IBlockState state = Blocks.field_150348_b.func_176203_a(6);
			world.func_175656_a(southEast, state);
			world.func_175656_a(northEast, state);
			world.func_175656_a(southWest, state);
			world.func_175656_a(northWest, state);
		}
		return true;
	}
}
