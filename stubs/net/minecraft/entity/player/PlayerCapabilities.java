/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraft.entity.player;

/** Field order matters: the walk speed is the float at declared index 6. */
public class PlayerCapabilities {
	public boolean disableDamage;
	public boolean isFlying;
	public boolean allowFlying;
	public boolean field_75098_d;
	public boolean allowEdit = true;
	public float flySpeed = 0.05F;
	public float walkSpeed = 0.1F;
}
