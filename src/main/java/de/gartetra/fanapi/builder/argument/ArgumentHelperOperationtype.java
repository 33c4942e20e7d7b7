/*
 * Looks the argument text up in FanAPI.mapHelper's operation-type map and returns the match; the
 * entity folder is ignored.
 */
package de.gartetra.fanapi.builder.argument;

import de.gartetra.fanapi.FanAPI;

import java.io.File;

public class ArgumentHelperOperationtype extends ArgumentHelper
{
	public ArgumentHelperOperationtype(String name)
	{
		super(name);
	}
	public Object argumentCalled(String bigArgument, File entityFolder)
	{
		return FanAPI.mapHelper.mapEnumOperationType.get(bigArgument);
	}
}
