package de.gartetra.fanapi.builder.argument;

import de.gartetra.fanapi.FanAPI;
import de.gartetra.fanapi.damage.DamageBuilder;
import de.gartetra.fanapi.damage.EnumDamageType;

import java.io.File;

public class ArgumentHelperDamagebuilder extends ArgumentHelper 
{
	public ArgumentHelperDamagebuilder(String name)
	{
		super(name);
	}
	
	public Object argumentCalled(String bigArgument, File entity) 
	{
		String[] args = bigArgument.split("_");
		
		/**
		damage arguments
		*/
		EnumDamageType type = EnumDamageType.DIRECT;
		double value = 0;
	
		for (String arg : args)
		{
			String[] splitArguments = arg.split("-");
			String argument1 = splitArguments[0];
			String argument2 = splitArguments[1];
			if (argument1.equals("value")) {value = Double.valueOf(argument2);}
			else if (argument1.equals("type")) {type = FanAPI.mapHelper.mapEnumDamageType.get(argument2);}
		}

		// Type and value must be known before construction, so the first pass reads only those and
		// the second pass adds the rest.
		DamageBuilder dmg = new DamageBuilder(type, value);
		
		for (String arg : args)
		{
			String[] splitArguments = arg.split("-");
			String argument1 = splitArguments[0];
			String argument2 = splitArguments[1];
			
			/**
			statistic_identifier
			*/
			if (!argument1.equals("value") && !argument1.equals("type"))
			{
				try 
				{
					String statIdentifier = argument1;
					double statValue = Double.valueOf(argument2);
					boolean notation = Boolean.valueOf(splitArguments[2]);
					dmg.addSI(statIdentifier, statValue, notation);
				} 
				catch (Exception e) {e.printStackTrace();}
			}
		}
		return dmg;
	}
}
