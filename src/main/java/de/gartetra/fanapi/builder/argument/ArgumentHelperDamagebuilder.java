/*
 * Parses the same key-text parts as the damage helper, then adds every other key to the
 * DamageBuilder as a statistic identifier entry. Two passes are needed because value and type must
 * be known before the builder is constructed, and the extra entries can only be added to an
 * existing builder.
 */
package de.gartetra.fanapi.builder.argument;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.builder.BuildHelper;
import de.gartetra.fanapi.damage.DamageBuilder;
import de.gartetra.fanapi.damage.EnumDamageType;

import java.io.File;

public class ArgumentHelperDamagebuilder extends ArgumentHelper 
{
	public ArgumentHelperDamagebuilder(String name)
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
			String[] splitArguments = arg.split(BuildHelper.KEY_SEPARATOR);
			String key = splitArguments[0];
			String text = splitArguments[1];
			if (key.equals("value")) {value = Double.valueOf(text);}
			else if (key.equals("type")) {type = FanAPI.mapHelper.mapEnumDamageType.get(text);}
		}

		DamageBuilder dmg = new DamageBuilder(type, value);
		
		for (String arg : args)
		{
			String[] splitArguments = arg.split(BuildHelper.KEY_SEPARATOR);
			String key = splitArguments[0];
			String text = splitArguments[1];
			
			/**
			statistic_identifier
			*/
			if (!key.equals("value") && !key.equals("type"))
			{
				// A bad number or missing third field is printed and skipped, so later entries are
				// still added.
				try 
				{
					String statIdentifier = key;
					double statValue = Double.valueOf(text);
					// The third field is the notation flag; Boolean.valueOf gives false for
					// anything but "true" in any case.
					boolean notation = Boolean.valueOf(splitArguments[2]);
					dmg.addSI(statIdentifier, statValue, notation);
				} 
				catch (Exception e) {e.printStackTrace();}
			}
		}
		return dmg;
	}
}
