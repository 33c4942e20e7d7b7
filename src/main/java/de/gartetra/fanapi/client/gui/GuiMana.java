/*
 * Draws the mana bar right of screen center in the same way as the health bar: a background strip,
 * a fill strip from texture row 10 cut to the mana ratio, current/max mana above it, and the
 * signed regen rate with two decimals ending near the bar's right side.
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

public class GuiMana extends Gui {
	
	public void drawMana(RenderGameOverlayEvent event) {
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
		this.func_73729_b(posX+1, posY, 0, 0, x, y);
		
		Stats stats = profile.getStatsClient();
		// With 30 of 120 mana the ratio is 0.25 and the fill is 22 pixels wide, from 22.5
		// truncated.
		double percentage = stats.getTotalMana()/stats.getTotalManaMax();
		this.func_73729_b(posX+1, posY, 0, 10, (int)(x*percentage), y);
		client.field_71466_p.func_175065_a((int)stats.getTotalMana() + "/" + (int)stats.getTotalManaMax(), posX+1, posY-9, 0x4E73C0, true);

		int regen = (int)(stats.getTotalManaRegen()*100);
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
		// A regen of 205 hundredths splits into 2 and 5 and is shown as +2.05 through the pad
		// zero; 300 hundredths has hundredths 0, which gets no pad and shows as +3.0.
		client.field_71466_p.func_175065_a(sign + regenWhole + "." + (regenHundredths<10&&regenHundredths>0?"0":"") + regenHundredths, posX+71-6*(extraDigits), posY-9, 0x4E73C0, true);
	}
}
