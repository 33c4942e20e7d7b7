/*
 * Gives read and write access to the Buff an action carries.
 */
package de.gartetra.fanapi.profileaction;

import de.gartetra.fanapi.buff.Buff;

public interface IBuff {
	public Buff getBuff();

	public void setBuff(Buff buff);
}
