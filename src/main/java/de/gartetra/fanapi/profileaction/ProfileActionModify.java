/*
 * Profile action holding a plain amount and an operation field. modifyAmount uses the operation
 * passed to it, not the stored operation field.
 */
package de.gartetra.fanapi.profileaction;

import de.gartetra.fanapi.effect.EnumOperationType;

public class ProfileActionModify extends ProfileAction implements IAmount{
	public double amount;
	public EnumOperationType operation;
	
	public ProfileActionModify(EnumProfileActionType type, double amount, EnumOperationType operation) {
		super(type);
		this.amount = amount;
		this.operation = operation;
	}

	@Override
	public double getAmount() {
		return amount;
	}

	@Override
	public void setAmount(double amount) {
		this.amount = amount;
	}

	@Override
	public void modifyAmount(double value, EnumOperationType operation) {
		double amount = EnumOperationType.modifyAmount(this.amount, value, operation);
		setAmount(amount);
	}

}
