/*
 * Stand-in for the host's font renderer: it measures strings (with the font add-on's StringCache
 * while betterFontsEnabled is true, else six pixels a character) and records each string drawn,
 * with its position, in the frame that the stand-in host prints.
 */
package unnamed;

import betterfonts.StringCache;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	/**
	 * The settings are ignored here; the game's scale also follows its GUI scale option.
	 */
	public static boolean betterFontsEnabled = true;
	public int FONT_HEIGHT = 9;
	public final List<String> frame = new ArrayList<String>();

	public int getStringWidth(String s) {
		s = s.replaceAll("§.?", "");
		return betterFontsEnabled ? StringCache.getStringWidth(s) : s.length() * 6;
	}

	public int drawString(String s, int x, int y, int color) {
		frame.add(x + "," + y + " " + s);
		return x + getStringWidth(s);
	}

	public String trimStringToWidth(String s, int width) {
		int n = 0;
		while (n < s.length() && getStringWidth(s.substring(0, n + 1)) <= width)
			n++;
		return s.substring(0, n);
	}

	/**
	 * Ignored here; the game's switches to its unicode font.
	 */
	public void setUnicodeFlag(boolean flag) {
	}
}
