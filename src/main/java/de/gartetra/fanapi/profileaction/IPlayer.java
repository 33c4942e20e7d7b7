/*
 * Exposes, read-only, the EntityPlayer tied to an action.
 */
package de.gartetra.fanapi.profileaction;

import net.minecraft.entity.player.EntityPlayer;

public interface IPlayer {
	public EntityPlayer getPlayer();
}
