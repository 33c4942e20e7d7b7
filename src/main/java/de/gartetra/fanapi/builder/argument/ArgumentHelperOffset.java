/*
 * Parses x, y and z parts into a BlockPos offset; axes not given stay 0, unknown keys are ignored
 * and a repeated axis keeps its last value.
 */
package de.gartetra.fanapi.builder.argument;

import de.gartetra.fanapi.builder.BuildHelper;

import java.io.File;

import net.minecraft.util.BlockPos;

public class ArgumentHelperOffset extends ArgumentHelper
{
	public ArgumentHelperOffset(String name)
	{
		super(name);
	}
	public Object argumentCalled(String bigArgument, File entityFolder)
	{
		String[] args = bigArgument.split(BuildHelper.PART_SEPARATOR);
		int x = 0;
		int y = 0;
		int z = 0;
					
		for (String arg : args)
		{
			// Each part needs the key separator, otherwise reading index 1 throws.
			String[] splitArguments = arg.split(BuildHelper.KEY_SEPARATOR);
			String key = splitArguments[0];
			String text = splitArguments[1];
			
			if (key.equals("x")) 
			{
				// An m marks a negative value because every m is stripped before parsing: text
				// "m3" gives -3, "3" gives 3.
				if (text.contains("m")) {x = -Integer.valueOf(text.replace("m", ""));}
				else {x = Integer.valueOf(text);}
			} 
			else if (key.equals("y")) 
			{
				if (text.contains("m")) {y = -Integer.valueOf(text.replace("m", ""));}
				else {y = Integer.valueOf(text);}
			} 
			else if (key.equals("z")) 
			{
				if (text.contains("m")) {z = -Integer.valueOf(text.replace("m", ""));}
				else {z = Integer.valueOf(text);}
			} 	
		}					
		return new BlockPos(x, y, z);
	}
}
