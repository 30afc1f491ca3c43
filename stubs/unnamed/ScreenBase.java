/*
 * Stand-in for the host's base GUI class: rectangles, lines and textures draw nothing; strings go
 * to the font renderer.
 */
package unnamed;

public class ScreenBase {
	public static void drawRect(int x1, int y1, int x2, int y2, int color) {
	}

	protected void drawHorizontalLine(int x1, int x2, int y, int color) {
	}

	protected void drawVerticalLine(int x, int y1, int y2, int color) {
	}

	public void drawString(FontRenderer font, String s, int x, int y, int color) {
		font.drawString(s, x, y, color);
	}

	public void drawCenteredString(FontRenderer font, String s, int x, int y, int color) {
		font.drawString(s, x - font.getStringWidth(s) / 2, y, color);
	}

	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
	}
}
