/*
 * One keyed target entry whose counter grows on each tick; remove is true once counter reaches
 * decayTime, and a negative decayTime never expires.
 */
package de.gartetra.fanapi.detector.target;

import de.gartetra.fanapi.PlayerProfile;

public class Target 
{
	public PlayerProfile profile;
	public String key;
	public int decayTime;
	public int counter = 0;
	
	public Target(PlayerProfile profile, String key, int decayTime)
	{
		this.profile = profile;
		this.key = key;
		this.decayTime = decayTime;
	}
	
	public void tick()
	{
		this.counter++;
	}
	
	public boolean remove()
	{
		// With decayTime 3 this is true after the third tick; with decayTime 0 it is true after
		// the first.
		return this.decayTime <= this.counter && this.decayTime >= 0;
	}
}
