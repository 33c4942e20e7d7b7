/*
 * Draws the player's health bar left of screen center: a 90x5 background strip from the icons
 * texture, a fill strip from the next texture row cut to the health ratio, current/max health as
 * whole numbers above it, and the signed regeneration rate with two decimals above its right end.
 */
package de.gartetra.fanapi.client.gui;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

public class GuiHealth extends Gui {
	
	public void drawHealth(RenderGameOverlayEvent event) {
		Minecraft client = Minecraft.func_71410_x();
		EntityPlayer entityPlayer = client.field_71439_g;
		PlayerProfile profile = PlayerProfile.getProfile(entityPlayer);
		
		int y = 5;
		int x = 90;
		String texture = "fanapi:textures/gui/icons.png";
		
		GL11.glColor4f(1F, 1F, 1F, 1F);
		GL11.glDisable(GL11.GL_LIGHTING);
		client.field_71446_o.func_110577_a(new ResourceLocation(texture));
		int width = event.resolution.func_78326_a();
		int posX = width/2;
		int posY = 17;
		this.func_73729_b(posX-91, posY, 0, 0, x, y);
		
		Stats stats = profile.getStatsClient();
		// At 15 of 20 health the ratio is 0.75 and the fill is 67 pixels wide, since 67.5 is
		// truncated.
		double percentage = stats.getTotalHealth()/stats.getTotalHealthMax();
		this.func_73729_b(posX-91, posY, 0, 5, (int)(x*percentage), y);
		client.field_71466_p.func_175065_a((int)stats.getTotalHealth() + "/" + (int)stats.getTotalHealthMax(), posX-91, posY-9, 0xFF2D2D, true);
		
		// Regen is kept as whole hundredths, truncated toward zero: -1.257 becomes -125, then 125
		// with a - sign.
		int regen = (int)(stats.getTotalHealthRegen()*100);
		String sign = "+";
		if(regen < 0) {
			regen *= -1;
			sign = "-";
		}
		int regenWhole = regen/100;
		int regenHundredths = regen - regenWhole*100;
		// Shift the regen text left for every extra digit
		int extraDigits = 0;
		int tenth = 0;
		int i = 9;
	    // Each loop counts digits past the first: 125 splits into 1 and 25, only the second loop
	    // finds 25 > 9, so the text starts 6 pixels further left.
	    while(regenWhole > tenth + i) {
	        tenth += i;
	        extraDigits++;
	        i *= 10;
	    }
	    tenth = 0;
	    i = 9;
	    while(regenHundredths > tenth + i) {
	        tenth += i;
	        extraDigits++;
	        i *= 10;
	    }
		client.field_71466_p.func_175065_a(sign + regenWhole + "." + (regenHundredths<10&&regenHundredths>0?"0":"") + regenHundredths, posX-21-6*(extraDigits), posY-9, 0xFF2D2D, true);
	}

}
