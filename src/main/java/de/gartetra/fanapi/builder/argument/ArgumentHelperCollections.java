/*
 * Returns the collections that FanAPI.buildHelper builds from the entry named collections inside
 * the entity subfolder whose name equals the argument.
 */
package de.gartetra.fanapi.builder.argument;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.collection.Collection;

import java.io.File;

public class ArgumentHelperCollections extends ArgumentHelper 
{
	public ArgumentHelperCollections(String name)
	{
		super(name);
	}
	public Object argumentCalled(String bigArgument, File entityFolder)
	{
		/**
		config fields
		*/
		Collection[] collections = null;
		
		/**
		get directory
		*/
		File[] fileArray = entityFolder.listFiles(); File file = null;
		for (File folder : fileArray) {if (folder.getName().equals(bigArgument)) {file = folder;}}
		
		/**
		build
		*/
		if (file != null)
		{
			File[] filesEnt = file.listFiles();
			for (File fileEnt : filesEnt) 
			{
				String fileName = fileEnt.getName();
				if (fileName.equals("collections")) {collections = FanAPI.buildHelper.buildCollections(fileEnt);}
			}	

			// Null either way means nothing was built: here the subfolder has no collections
			// entry, below no subfolder has the argument's name.
			return collections;
		}
		return null;
	}
}
