/*
 * Small working replacement for the font add-on's string cache: setDefaultFont selects the
 * java.awt.Font that FontRenderer measures strings with while betterFontsEnabled is true.
 */
package betterfonts;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class StringCache {
	public static Font font = new Font("SansSerif", Font.PLAIN, 18);
	public static boolean antiAlias = false;

	public static void setDefaultFont(String name, int size, boolean anti) {
		font = new Font(name, Font.PLAIN, size);
		antiAlias = anti;
		System.out.println("[font] " + font.getFontName() + " " + size + (anti ? " anti-aliased" : ""));
	}

	/** The width in GUI pixels: the font is drawn at half scale, as on a GUI scale of 2. */
	public static int getStringWidth(String s) {
		return (int) Math.ceil(font.getStringBounds(s, new FontRenderContext(null, antiAlias, false)).getWidth() / 2);
	}
}
