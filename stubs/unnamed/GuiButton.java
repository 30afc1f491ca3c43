/*
 * Stand-in for the host's button: drawn as its centred label, pressed by a click inside it.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class GuiButton extends ScreenBase {
	public int id, xPosition, yPosition, width, height;
	public String displayString;

	public GuiButton(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int w, int h, String text) {
		this.id = id;
		xPosition = x;
		yPosition = y;
		width = w;
		height = h;
		displayString = text;
	}

	public void drawButton(Minecraft mc, int mouseX, int mouseY) {
		drawCenteredString(mc.fontRenderer, displayString, xPosition + width / 2, yPosition + (height - 8) / 2, 0xe0e0e0);
	}

	/**
	 * The game's button is pressed only while enabled and visible; this stub checks bounds alone.
	 */
	public boolean mousePressed(Minecraft mc, int x, int y) {
		return x >= xPosition && y >= yPosition && x < xPosition + width && y < yPosition + height;
	}
}
