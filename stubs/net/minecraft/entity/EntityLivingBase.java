/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class EntityLivingBase extends Entity {
	public float health = 20F;
	public int field_70172_ad;
	public float field_70733_aJ;

	public EntityLivingBase(World world) {
		super(world);
	}

	/** Hurts: posts LivingHurtEvent and, unless cancelled, takes the amount off the health. */
	public boolean func_70097_a(DamageSource source, float amount) {
		if (health <= 0)
			return false;
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;
		health = Math.max(0F, health - event.ammount);
		field_70172_ad = 20;
		return true;
	}

	/** Heals. */
	public void func_70691_i(float amount) {
		if (health > 0)
			health = Math.min(20F, health + amount);
	}
}
