/*
 * Trigger that fires for any activation whose type equals the stored EnumActivationType, whatever
 * the activation's subclass or payload.
 */
package de.gartetra.fanapi.trigger;

import de.gartetra.fanapi.trigger.activation.Activation;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;

public class TriggerEnum extends Trigger
{
	public EnumActivationType type;
	
	public TriggerEnum(boolean triggerInCooldown, EnumActivationType type)
	{
		super(triggerInCooldown);
		this.type = type;
	}
	
	@Override
	public boolean activationReceived(Activation activation)
	{
		// Enum constants are singletons, so == is a correct comparison here; a null activation
		// throws on the field access.
		return activation.type == type;
	}
}
