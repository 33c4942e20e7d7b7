/*
 * Keeps the list of Target entries, ages them and answers lookups by key. tick advances each entry
 * and drops those whose remove returns true. getTargets returns the profiles of all entries whose
 * key matches.
 */
package de.gartetra.fanapi.detector.target;

import de.gartetra.fanapi.PlayerProfile;

import java.util.ArrayList;
import java.util.Iterator;

public class TargetMap 
{
	public ArrayList<Target> targets = new ArrayList<Target>();
	
	public void tick()
	{
		// Removal goes through the iterator, since removing from the list during a for-each would
		// throw ConcurrentModificationException.
		Iterator<Target> iterator = this.targets.iterator();
		while(iterator.hasNext())
		{
			Target t = iterator.next();
			t.tick();
			
			// The check follows the tick, so an entry with decayTime 0 is dropped on the first
			// pass.
			if(t.remove())
			{
				iterator.remove();
			}
		}
	}
	
	/**
	 * Adding the same profile twice under one key makes it appear twice here.
	 */
	public ArrayList<PlayerProfile> getTargets(String key)
	{
		ArrayList<PlayerProfile> list = new ArrayList<PlayerProfile>();
		
		for(Target t : this.targets)
		{
			if(t == null || t.key == null)
			{
				continue;
			}
			
			if(t.key.equals(key))
			{
				list.add(t.profile);
			}
		}
		
		return list; 
	}
	
	public void addTarget(String key, PlayerProfile profile, int decayTime)
	{
		this.targets.add(new Target(profile, key, decayTime));
	}
	
	/**
	 * Matches are collected first, then removed, so the list is not changed while it is being
	 * iterated.
	 */
	public void removeTarget(String key)
	{
		ArrayList<Target> list = new ArrayList<Target>();
		
		for(Target t : this.targets)
		{
			if(t.key.equals(key))
			{
				list.add(t);
			}
		}
		
		for(Target t : list)
		{
			this.targets.remove(t);
		}
	}
}
