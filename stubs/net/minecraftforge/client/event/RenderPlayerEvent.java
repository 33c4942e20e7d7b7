/* Stand-in for the host (Minecraft 1.8 with Forge) so the mod builds and runs here; not the game's code. */
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;

public class RenderPlayerEvent extends EntityEvent {
	public final EntityPlayer entityPlayer;
	public final float partialRenderTick;

	public RenderPlayerEvent(EntityPlayer player, float partialRenderTick) {
		super(player);
		this.entityPlayer = player;
		this.partialRenderTick = partialRenderTick;
	}

	public static class Pre extends RenderPlayerEvent {
		public Pre(EntityPlayer player, float partialRenderTick) {
			super(player, partialRenderTick);
		}

		@Override
		public boolean isCancelable() {
			return true;
		}
	}
}
