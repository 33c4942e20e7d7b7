/*
 * Lets an action expose a numeric amount that can be read, replaced or combined through an
 * EnumOperationType.
 */
package de.gartetra.fanapi.profileaction;

import de.gartetra.fanapi.effect.EnumOperationType;

public interface IAmount {
	public double getAmount();

	public void setAmount(double amount);

	public void modifyAmount(double amount, EnumOperationType operation);
}
