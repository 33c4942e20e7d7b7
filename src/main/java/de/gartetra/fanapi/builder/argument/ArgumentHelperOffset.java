package de.gartetra.fanapi.builder.argument;

import java.io.File;

import net.minecraft.util.BlockPos;

public class ArgumentHelperOffset extends ArgumentHelper
{
	public ArgumentHelperOffset(String name)
	{
		super(name);
	}
	/**
	 * '-' already separates key from value, so an 'm' marks a negative number: "x-5_y-m2" gives
	 * (5, -2, 0). Axes left out stay 0.
	 */
	public Object argumentCalled(String bigArgument, File file)
	{
		String[] args = bigArgument.split("_");
		int x = 0;
		int y = 0;
		int z = 0;
					
		for (String ensortedArgument : args)
		{
			String[] splitArguments = ensortedArgument.split("-");
			String argument1 = splitArguments[0];
			String argument2 = splitArguments[1];
			
			if (argument1.equals("x")) 
			{
				if (argument2.contains("m")) {x = -Integer.valueOf(argument2.replace("m", ""));}
				else {x = Integer.valueOf(argument2);}
			} 
			else if (argument1.equals("y")) 
			{
				if (argument2.contains("m")) {y = -Integer.valueOf(argument2.replace("m", ""));}
				else {y = Integer.valueOf(argument2);}
			} 
			else if (argument1.equals("z")) 
			{
				if (argument2.contains("m")) {z = -Integer.valueOf(argument2.replace("m", ""));}
				else {z = Integer.valueOf(argument2);}
			} 	
		}					
		return new BlockPos(x, y, z);
	}
}
