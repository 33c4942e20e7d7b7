/*
 * Builds a Buff from the subfolder of the entity folder whose name equals the argument. The
 * subfolder's files are matched by name: buff_config.cfg supplies max tick time and cooldown,
 * while buff_stats.cfg and the collections entry are handed to FanAPI.buildHelper. Anything
 * missing keeps its default, and no matching subfolder gives null.
 */
package de.gartetra.fanapi.builder.argument;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.Stats;
import de.gartetra.fanapi.buff.Buff;
import de.gartetra.fanapi.collection.Collection;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class ArgumentHelperBuff extends ArgumentHelper
{
	public ArgumentHelperBuff(String name)
	{
		super(name);
	}
	public Object argumentCalled(String bigArgument, File entityFolder)
	{
		/**
		config fields
		*/
		Configuration buffConfig = null;
		int cooldown = 0;
		int maxTickTime = 0;
		Stats buffStats = new Stats();
		Collection[] collections = null;
		
		/**
		get directory
		*/
		File[] fileArray = entityFolder.listFiles(); File file = null;
		for (File entry : fileArray) {if (entry.getName().equals(bigArgument)) {file = entry;}}
		
		/**
		build
		*/
		if (file != null)
		{
			File[] filesEnt = file.listFiles();
			for (File fileEnt : filesEnt) 
			{
				String fileName = fileEnt.getName();
				if (fileName.equals("buff_config.cfg")) {buffConfig = new Configuration(fileEnt);}
				else if (fileName.equals("buff_stats.cfg")) {buffStats = FanAPI.buildHelper.buildStats(fileEnt);}
				else if (fileName.equals("collections")) {collections = FanAPI.buildHelper.buildCollections(fileEnt);}
			}
			
			if (buffConfig != null) 
			{
				// get with a default creates any missing key, and save writes the file back, so a
				// config lacking max_tick_time or cooldown gains them set to 0.
				buffConfig.load();
				String categoryName = "buff";
				maxTickTime = buffConfig.get(categoryName, "max_tick_time", 0).getInt(0);
				cooldown = buffConfig.get(categoryName, "cooldown", 0).getInt(0);
				buffConfig.save();
			}

			// Stats fall back to an empty new Stats and collections to null when their files are
			// absent.
			return new Buff(maxTickTime, cooldown, buffStats, collections);
		}
		return null;
	}
}
