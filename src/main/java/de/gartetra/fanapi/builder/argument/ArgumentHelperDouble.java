/*
 * Parses the argument with Double.valueOf; non-numeric text throws NumberFormatException to the
 * caller.
 */
package de.gartetra.fanapi.builder.argument;

import java.io.File;

public class ArgumentHelperDouble extends ArgumentHelper
{
	public ArgumentHelperDouble(String name)
	{
		super(name);
	}
	public Object argumentCalled(String bigArgument, File entityFolder)
	{
		return Double.valueOf(bigArgument);
	}
}
