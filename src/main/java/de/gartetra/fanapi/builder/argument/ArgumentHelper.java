/*
 * Base argument parser keyed by name; argumentCalled returns null unless a subclass overrides it.
 */
package de.gartetra.fanapi.builder.argument;

import java.io.File;

public class ArgumentHelper
{
	public String name;

	public ArgumentHelper(String name)
	{
		this.name = name;
	}
	
	public Object argumentCalled(String bigArgument, File entityFolder)
	{
		return null;
	}
}
