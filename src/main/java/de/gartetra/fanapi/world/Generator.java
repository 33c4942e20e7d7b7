/*
 * World-generation hook that, in a world whose field_73011_w.func_177502_q() is 0, places a
 * WorldGeneratorGods structure in a chunk with a 1-in-rarity chance.
 */
package de.gartetra.fanapi.world;

import java.util.Random;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Generator implements IWorldGenerator
{
	/**
	 * Static, so it is shared by every Generator; at 500, rand.nextInt(rarity) returns 0 for about
	 * one chunk in 500.
	 */
	public static int rarity = 500;
	public static WorldGeneratorGods generator = new WorldGeneratorGods();
	
	@SubscribeEvent
	public void generate(Random rand, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		if(world.field_73011_w.func_177502_q() == 0)
		{
			if(rand.nextInt(rarity) == 0)
			{
				// Picks a random column inside the chunk: chunkX 3 gives x from 48 to 63; y is
				// fixed at 10, but WorldGeneratorGods computes its own height.
				int x = chunkX * 16 + rand.nextInt(16);
				int z = chunkZ * 16 + rand.nextInt(16);
				BlockPos pos = new BlockPos(x, 10, z);
				generator.func_180709_b(world, rand, pos);
			}
		}
	}
}
