/*
 * Parses a damage argument of parts split by BuildHelper.PART_SEPARATOR, each a key and text split
 * by BuildHelper.KEY_SEPARATOR, into a DamageBuilder with a type and value.
 */
package de.gartetra.fanapi.builder.argument;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.builder.BuildHelper;
import de.gartetra.fanapi.damage.DamageBuilder;
import de.gartetra.fanapi.damage.EnumDamageType;

import java.io.File;

public class ArgumentHelperDamage extends ArgumentHelper 
{
	public ArgumentHelperDamage(String name)
	{
		super(name);
	}
	
	public Object argumentCalled(String bigArgument, File entityFolder) 
	{
		String[] args = bigArgument.split(BuildHelper.PART_SEPARATOR);
		
		/**
		damage arguments
		*/
		EnumDamageType type = EnumDamageType.DIRECT;
		double value = 0;
	
		for (String arg : args)
		{
			// Each part needs the key separator, else reading index 1 throws; keys other than
			// value and type are ignored, and a repeated key keeps its last text.
			String[] splitArguments = arg.split(BuildHelper.KEY_SEPARATOR);
			String key = splitArguments[0];
			String text = splitArguments[1];
			if (key.equals("value")) {value = Double.valueOf(text);}
			else if (key.equals("type")) {type = FanAPI.mapHelper.mapEnumDamageType.get(text);}
		}
		
		return new DamageBuilder(type, value);
	}
}
