/*
 * Profile action wrapping a Damage object. The type and amount accessors read and write that
 * object's fields directly, so every change lands in the Damage instance given to the constructor
 * and is seen by anything else holding it.
 */
package de.gartetra.fanapi.profileaction;

import de.gartetra.fanapi.damage.Damage;
import de.gartetra.fanapi.damage.EnumDamageType;
import de.gartetra.fanapi.effect.EnumOperationType;

public class ProfileActionDamage extends ProfileAction implements IAmount, IDamageType{
	public Damage damage;
	
	public ProfileActionDamage(EnumProfileActionType type, Damage damage) {
		super(type);
		this.damage = damage;
	}

	@Override
	public EnumDamageType getDamageType() {
		return damage.type;
	}

	@Override
	public void setEnumDamageType(EnumDamageType type) {
		this.damage.type = type;
	}

	@Override
	public double getAmount() {	
		return damage.damage;
	}

	@Override
	public void setAmount(double amount) {
		this.damage.damage = amount;
	}

	@Override
	public void modifyAmount(double value, EnumOperationType operation) {
		// EnumOperationType.modifyAmount combines the current damage with value according to
		// operation, and the result is stored through setAmount.
		double amount = EnumOperationType.modifyAmount(this.damage.damage, value, operation);
		this.setAmount(amount);
	}

}
