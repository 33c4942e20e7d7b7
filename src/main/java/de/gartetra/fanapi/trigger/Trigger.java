/*
 * Base trigger that matches no activation; subclasses override activationReceived to decide which
 * Activation fires them.
 */
package de.gartetra.fanapi.trigger;

import de.gartetra.fanapi.trigger.activation.Activation;

public class Trigger
{
	public boolean triggerInCooldown;
	
	public Trigger(boolean triggerInCooldown)
	{
		this.triggerInCooldown = triggerInCooldown;
	}
	
	public boolean activationReceived(Activation activation)
	{
		return false;
	}
}
