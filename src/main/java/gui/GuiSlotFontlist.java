/*
 * A scrolling list of font names with 18-pixel rows. The constructor fills the static fontlist
 * from LootGame.lm.allFonts, and onChange refills it with the names that contain the text field's
 * text, ignoring case. Clicking a row sets LootGame.lm.font and passes it to
 * StringCache.setDefaultFont. isSelected marks the row equal to that font.
 */
package gui;

import apis.LootGame;

import betterfonts.StringCache;

import java.util.ArrayList;

import unnamed.GuiSlot;
import unnamed.TextField;
import unnamed.Tessellator;

public class GuiSlotFontlist extends GuiSlot {
	public int size;
	public GuiFontlist gf;
	static ArrayList fontlist;

	public GuiSlotFontlist(int size, GuiFontlist fontScreen) {
		super(fontScreen.getMinecraft(), fontScreen.width, fontScreen.height, 32,
				fontScreen.height - 65 + 4, 18);
		this.size = size;
		this.gf = fontScreen;
		fontlist = new ArrayList();
		for (int i = 0; i < LootGame.lm.allFonts.length; i++) {
			fontlist.add(LootGame.lm.allFonts[i].getFontName());
		}
	}

	public static int indexOfignorecase(String s, String s2) {
		return s.toLowerCase().indexOf(s2.toLowerCase());
	}

	/**
	 * fontlist is static, so a refilter replaces the list every instance reads; an empty field
	 * keeps every font.
	 */
	public static void onChange(TextField tf) {
		fontlist = new ArrayList();
		for (int i = 0; i < LootGame.lm.allFonts.length; i++) {
			if (indexOfignorecase(LootGame.lm.allFonts[i].getFontName(),
					tf.getText()) != -1) {
				fontlist.add(LootGame.lm.allFonts[i].getFontName());
			}
		}
	}

	@Override
	protected int getSize() {
		return fontlist.size();
	}

	@Override
	protected void elementClicked(int i, boolean flag) {
		LootGame.lm.font = (String) fontlist
				.get(i);
		StringCache.setDefaultFont(LootGame.lm.font,
				LootGame.lm.fontsize, LootGame.lm.anti);
	}

	@Override
	protected boolean isSelected(int i) {
		return ((String) fontlist.get(i))
				.equals(LootGame.lm.font);
	}

	@Override
	protected void drawBackground() {
		gf.drawDefaultBackground();
	}

	@Override
	protected void drawSlot(int i, int j, int k, int l, Tessellator tessellator) {
		gf.getFontRenderer().setUnicodeFlag(true);
		gf.drawCenteredString(gf.getFontRenderer(),
				(String) fontlist.get(i), gf.width / 2,
				k + 1, -1);
	}
}
