package de.gartetra.fanapi.client.renderer;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class SwingRenderer {

	@SubscribeEvent
	public void tick(TickEvent event) {
		// The tick phase is not checked, so this runs at both the start and the end of each client
		// tick.
		if (event.type == TickEvent.Type.CLIENT && event.side == Side.CLIENT && Minecraft.func_71410_x().field_71439_g != null) {
			EntityPlayer entityPlayer = Minecraft.func_71410_x().field_71439_g;
			setUpPlayerSwing(entityPlayer);
		}
	}
	
	public static void setUpPlayerSwing(EntityPlayer entityPlayer){
		PlayerProfile profile = PlayerProfile.getProfile(entityPlayer);
		
		if(profile.attackTime > 0){

			Stats stats = profile.getStatsClient();
			// Casting truncates. With attack speed 2.0, 20/2 gives 10, then 11. An attackTime of
			// 11 gives progress 0 and 1 gives 10/11.
			int maxAttackTime = (int)(20D / stats.getTotalAttackSpeed());
			// The +1 keeps the divisor above zero when truncation yields 0. For example, speed 25
			// gives 0.8, then 0, then 1.
			maxAttackTime++;
			float progress = ((float)maxAttackTime - profile.attackTime)/(maxAttackTime);
			Minecraft.func_71410_x().field_71439_g.field_70733_aJ = progress;
		
		}
	}
}
