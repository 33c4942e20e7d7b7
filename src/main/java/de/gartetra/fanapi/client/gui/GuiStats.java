/*
 * Draws a column of five 16x16 stat icons at the left edge of the screen, one row every 18 pixels,
 * each taken from the icons texture one slot right of the last, starting at u 90. Each stat's
 * value is written 18 pixels right of its icon. Armor, magic resist, attack damage and knowledge
 * are cast to int and use the int overload of drawStatString; attack speed keeps its decimals
 * through the double overload.
 */
package de.gartetra.fanapi.client.gui;

import de.gartetra.fanapi.PlayerProfile;
import de.gartetra.fanapi.Stats;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

public class GuiStats extends Gui {
	public void drawStats(RenderGameOverlayEvent event) {
		Minecraft client = Minecraft.func_71410_x();
		EntityPlayer entityPlayer = client.field_71439_g;
		PlayerProfile profile = PlayerProfile.getProfile(entityPlayer);
		
		int x = 90;
		String texture = "fanapi:textures/gui/icons.png";
		
		GL11.glColor4f(1F, 1F, 1F, 1F);
		GL11.glDisable(GL11.GL_LIGHTING);
		client.field_71446_o.func_110577_a(new ResourceLocation(texture));
		int width = event.resolution.func_78326_a();
		int posX = width / 2;
		int posY = 32;
		
		Stats stats = profile.getStatsClient();
		
		// Rows start at posY + 8 = 40; each row moves 18 pixels down while the texture u moves 16
		// to the right.
		this.drawStat(client.field_71466_p, 8, posY + 8, x + 0, 0, 16);
		this.drawStat(client.field_71466_p, 8, posY + 8 + 18, x + 16, 0, 16);
		this.drawStat(client.field_71466_p, 8, posY + 8 + 36, x + 32, 0, 16);
		this.drawStat(client.field_71466_p, 8, posY + 8 + 54, x + 48, 0, 16);
		this.drawStat(client.field_71466_p, 8, posY + 8 + 72, x + 64, 0, 16);
		
		this.drawStatString(client.field_71466_p, 8, posY + 8 + 0, x + 0, 0, (int) stats.getTotalArmor());
		this.drawStatString(client.field_71466_p, 8, posY + 8 + 18, x + 0, 0, (int) stats.getTotalMagicResist());
		this.drawStatString(client.field_71466_p, 8, posY + 8 + 36, x + 0, 0, (int) stats.getTotalAttackDamage());
		this.drawStatString(client.field_71466_p, 8, posY + 8 + 54, x + 0, 0, stats.getTotalAttackSpeed());
		this.drawStatString(client.field_71466_p, 8, posY + 8 + 72, x + 0, 0, (int) stats.getTotalKnowledge());
	}
	
	protected void drawStat(FontRenderer fontRenderer, int posX, int posY, int x, int y, int size) {
		this.func_73729_b(posX, posY, x, y, size, size);
	}
	
	protected void drawStat2(FontRenderer fontRenderer, int posX, int posY, int x, int y, int size, int stat) {
		this.func_73729_b(posX, posY, x, y, size, size);
	}
	
	public void drawStatString(FontRenderer fontRenderer, int posX, int posY, int x, int y, double stat) {
		// The value is truncated to hundredths: 1.25 gives 125, whole 1, fraction 25, text 1.25;
		// 0.0625 gives 6 and pads to 0.06; 2.0 gives fraction 0, and as the pad test checks
		// hundredths it shows as 2.00.
		int hundredths = (int)(stat*100);
		int whole = hundredths/100;
		int fraction = hundredths - whole*100;
		this.func_73731_b(fontRenderer, whole + "." + (fraction<10&&hundredths>0?"0":"") + fraction, posX + 18, posY + 5, 16777215);
	}
	
	/**
	 * Whole-number stats are written as they are, with no decimal part.
	 */
	public void drawStatString(FontRenderer fontRenderer, int posX, int posY, int x, int y, int stat) {
		this.func_73731_b(fontRenderer, stat + "", posX + 18, posY + 5, 16777215);
	}
}
