/*
 * Parses the argument with Integer.valueOf; text like "1.5" or "abc" throws NumberFormatException
 * to the caller.
 */
package de.gartetra.fanapi.builder.argument;

import java.io.File;

public class ArgumentHelperInteger extends ArgumentHelper
{
	public ArgumentHelperInteger(String name)
	{
		super(name);
	}
	public Object argumentCalled(String bigArgument, File entityFolder)
	{
		return Integer.valueOf(bigArgument);
	}
}
