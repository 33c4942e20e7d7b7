/*
 * Returns true only for the exact, case-sensitive text "true", so "True" or "yes" give false.
 */
package de.gartetra.fanapi.builder.argument;

import java.io.File;

public class ArgumentHelperBoolean extends ArgumentHelper
{
	public ArgumentHelperBoolean(String name)
	{
		super(name);
	}
	public Object argumentCalled(String bigArgument, File entityFolder)
	{
		return bigArgument.equals("true");
	}
}
