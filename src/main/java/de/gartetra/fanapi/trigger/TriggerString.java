/*
 * Trigger that fires only for a STRING-typed ActivationString whose text equals the stored string
 * exactly, case included.
 */
package de.gartetra.fanapi.trigger;

import de.gartetra.fanapi.trigger.activation.Activation;
import de.gartetra.fanapi.trigger.activation.ActivationString;
import de.gartetra.fanapi.trigger.activation.EnumActivationType;

public class TriggerString extends Trigger
{
	public String string;
	
	public TriggerString(boolean triggerInCooldown, String string)
	{
		super(triggerInCooldown);
		this.string = string;
	}
	
	@Override
	public boolean activationReceived(Activation activation)
	{
		// The instanceof test comes before the cast, so a plain Activation built with type STRING
		// returns false instead of throwing ClassCastException; a null string on the activation
		// throws on equals.
		return activation.type == EnumActivationType.STRING && activation instanceof ActivationString && ((ActivationString)activation).string.equals(string);
	}
}
