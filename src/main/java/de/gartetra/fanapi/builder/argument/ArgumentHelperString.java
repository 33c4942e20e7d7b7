/*
 * Returns the argument text unchanged as the value; the entity folder is not used.
 */
package de.gartetra.fanapi.builder.argument;

import java.io.File;

public class ArgumentHelperString extends ArgumentHelper
{
	public ArgumentHelperString(String name)
	{
		super(name);
	}
	public Object argumentCalled(String bigArgument, File entityFolder)
	{
		return bigArgument;
	}
}
