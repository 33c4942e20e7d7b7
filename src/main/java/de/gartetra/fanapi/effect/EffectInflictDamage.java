/*
 * Builds a damage value from the caller and the target and applies it to the target's profile;
 * block targets do nothing.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.collection.Collection;
import de.gartetra.fanapi.damage.DamageBuilder;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectInflictDamage extends Effect
{
	public DamageBuilder damage;
	
	public EffectInflictDamage(int priority, DamageBuilder damage)
	{
		super(priority);
		this.damage = damage;
	}
	
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		PlayerProfile profile = PlayerProfile.getProfile(entity);
		// buildDamage runs once for each target, so the result can depend on both players.
		profile.inflictDamage(damage.buildDamage(entityPlayer, entity));
	}
}
