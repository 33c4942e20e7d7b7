/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
	public static DamageSource field_76377_j = new DamageSource("generic");

	public String field_76373_n;
	public boolean bypassesArmor;
	public boolean allowedInCreative;
	public EntityPlayer player;

	public DamageSource(String type) {
		field_76373_n = type;
	}

	/** Marks the damage as bypassing armor. */
	public DamageSource func_76348_h() {
		bypassesArmor = true;
		return this;
	}

	/** Lets the damage hurt a creative player. */
	public DamageSource func_76359_i() {
		allowedInCreative = true;
		return this;
	}

	/** Damage caused by a player. */
	public static DamageSource func_76365_a(EntityPlayer player) {
		DamageSource source = new DamageSource("player");
		source.player = player;
		return source;
	}
}
