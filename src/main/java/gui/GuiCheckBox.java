/*
 * A clickable checkbox widget that draws one of two icons from the shared icon sheet with a label
 * beside it. On each click it tests the 10×10 square at (x, y), flips the state and reports it to
 * the listener under its own pid.
 */
package gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.ScreenBase;

public class GuiCheckBox extends ScreenBase {
	public int x, y;
	public String label;
	public boolean checked;
	public GuiEventInterface gs;
	public int pid;
	
	public GuiCheckBox(int id, int par1, int par2, String par3, boolean par4, GuiEventInterface par5) {
		pid = id;
		x = par1;
		y = par2;
		label = par3;
		checked = par4;
		gs = par5;
	}
	public void onMouseClicked(int par1, int par2, int par3) {
		// Strict bounds make only the inner pixels x+1..x+9 and y+1..y+9 count as a hit.
		if(par1 > x && par1 < x + 10 && par2 > y && par2 < y + 10) {
			checked = !checked;
			// The listener is told after the state flips, so it receives the new value.
			gs.onChange(pid, checked);
		}
	}
	public void drawBox() {
		Minecraft mc = Minecraft.getMinecraft();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getTexture("/kp/icons.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		if(!checked) drawTexturedModalRect(x, y, 1, 40, 10, 10);
		else drawTexturedModalRect(x, y, 12, 40, 11, 11);
		// The label starts 12 pixels right of the box, clearing the 11-pixel checked icon.
		mc.fontRenderer.drawString(label, x + 12, y, 0xffffffff);
	}
}
