/*
 * Profile action that carries a Buff in a public field, which getBuff and setBuff read and
 * replace.
 */
package de.gartetra.fanapi.profileaction;

import de.gartetra.fanapi.buff.Buff;

public class ProfileActionBuff extends ProfileAction implements IBuff{
	public Buff buff;
	
	public ProfileActionBuff(EnumProfileActionType type, Buff buff) {
		super(type);
		this.buff = buff;
	}

	@Override
	public Buff getBuff() {
		return buff;
	}

	@Override
	public void setBuff(Buff buff) {
		this.buff = buff;
	}

}
