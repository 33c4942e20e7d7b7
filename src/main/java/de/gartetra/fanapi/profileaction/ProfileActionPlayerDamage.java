/*
 * Damage action that also records the EntityPlayer passed as inflictor and returns it through
 * getPlayer. Amount and type handling come from ProfileActionDamage.
 */
package de.gartetra.fanapi.profileaction;

import de.gartetra.fanapi.damage.Damage;

import net.minecraft.entity.player.EntityPlayer;

public class ProfileActionPlayerDamage extends ProfileActionDamage implements IAmount, IDamageType, IPlayer{
	public EntityPlayer inflictor;

	public ProfileActionPlayerDamage(EnumProfileActionType type, Damage damage, EntityPlayer inflictor) {
		super(type, damage);
		this.inflictor = inflictor;
	}

	@Override
	public EntityPlayer getPlayer() {
		return this.inflictor;
	}
}
