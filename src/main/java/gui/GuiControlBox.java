/*
 * A dropdown of numbers: a box showing the current entry, an arrow button that opens a list below,
 * and one 18-pixel row per entry. Picking a row stores it as the selection, closes the list,
 * writes the number to LootGame.lm.fontsize and reports the row index and text to the listener.
 */
package gui;

import apis.LootGame;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.ScreenBase;

public class GuiControlBox extends ScreenBase {
	public int id, xpos, ypos, width;
	public List showlist;
	public String selected;
	public boolean isshow;
	public GuiEventInterface gs;
	/**
	 * def must be a valid index into parshowlist. The list starts closed.
	 */
	public GuiControlBox(int parid, int parx, int pary, int parwidth, List parshowlist, GuiEventInterface pargs, int def) {
		id = parid;
		xpos = parx;
		ypos = pary;
		width = parwidth;
		showlist = parshowlist;
		selected = String.valueOf(parshowlist.get(def));
		gs = pargs;
	}
	public void onMouseClick(int mouseX, int mouseY, int button) {
		// a click inside the open list picks the entry under the cursor (rows are 18 pixels high)
		if(isshow) { if(mouseX > xpos && mouseX < xpos + width && mouseY > ypos + 20 && mouseY < ypos + 20 + showlist.size() * 18) {
			// Worked example: with ypos 50, a click at mouseY 93 gives (93 - 50 - 20) / 18 = 1,
			// the second entry.
			selected = String.valueOf(showlist.get((mouseY - ypos - 20) / 18));
			isshow = false;
			// Each entry must read as an integer, or parseInt throws here.
			LootGame.lm.fontsize = Integer.parseInt(String.valueOf(showlist.get((mouseY - ypos - 20) / 18)));
			gs.onItemSelected((mouseY - ypos - 20) / 18, selected);
		} }
		// the arrow button to the right of the box opens or closes the list
		if(mouseX > xpos + width && mouseX < xpos + width + 20 && mouseY > ypos && mouseY < ypos + 20) {
			isshow = !isshow;
		}
	}
	public void drawBox(Minecraft mc) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getTexture("/kp/icons.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The box joins the left and right ends of a 128-pixel-wide texture strip, so both borders
		// show at any width up to 256. For width 100 these are texture spans 0..50 and 78..128.
		drawTexturedModalRect(xpos, ypos, 0, 0, width / 2, 19);
		drawTexturedModalRect(xpos + width / 2, ypos, 128 - width / 2, 0, width / 2, 19);
		drawTexturedModalRect(xpos + width - 1, ypos, 0, 19, 10, 20);
		drawTexturedModalRect(xpos + width + 9, ypos, 118, 19, 128, 20);
		// The arrow icon comes from a different part of the sheet when the list is open.
		if(!isshow) this.drawTexturedModalRect(xpos + width + 4, ypos + 6, 132, 6, 15, 7);
		else this.drawTexturedModalRect(xpos + width + 4, ypos + 6, 149, 4, 15, 7);
		this.drawCenteredString(mc.fontRenderer, selected, xpos + width / 2, ypos + 4, 0xffffffff);
		// Entry a is drawn at ypos + (a + 1) * 18, so the list begins one row below the box.
		if(isshow) for(int a = 0; a < showlist.size(); a++) drawItem(mc, String.valueOf(showlist.get(a)), xpos, ypos + (a + 1) * 18);
	}
	public void drawItem(Minecraft mc, String s, int x, int y) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getTexture("/kp/icons.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		drawTexturedModalRect(x, y, 0, 0, width / 2, 19);
		drawTexturedModalRect(x + width / 2, y, 128 - width / 2, 0, width / 2, 19);
		this.drawCenteredString(mc.fontRenderer, s, x + width / 2, y + 4, 0xffffffff);
	}
}
