/*
 * Creates an EntityAbility at the target player, carrying the stored collections, speed, size and
 * colour, and passes it to world.func_72838_d. Block targets do nothing.
 */
package de.gartetra.fanapi.effect;

import de.gartetra.fanapi.EntityAbility;
import de.gartetra.fanapi.collection.Collection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EffectEntity extends Effect
{
	public Collection[] collections;
	public double speed;
	public double size;
	/**
	 * The colour parts stay 0 unless the seven-argument constructor is used.
	 */
	public double r = 0;
	public double g = 0;
	public double b = 0;
	
	public EffectEntity(int priority, Collection[] collections, double speed, double size, double r, double g, double b)
	{
		this(priority, collections, speed, size);
		this.r = r;
		this.g = g;
		this.b = b;
	}
	
	public EffectEntity(int priority, Collection[] collections, double speed, double size)
	{
		super(priority);
		this.collections = collections;
		this.speed = speed;
		this.size = size;
	}
	@Override
	public void executeEffect(Collection collection, World world, EntityPlayer entityPlayer, EntityPlayer entity)
	{
		// The ability is built from the target, not from entityPlayer, and a new one is made on
		// every call.
		EntityAbility entityAbility = new EntityAbility(world, entity, this.collections, speed, size, r, g, b);
		world.func_72838_d(entityAbility);
	}
}
