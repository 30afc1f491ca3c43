/*
 * A font settings screen. It has a scrolling font list, a search field passed to
 * GuiSlotFontlist.onChange after each key, a two-digit size field, and checkboxes for
 * anti-aliasing (id 0) and font replacement (id 1). Each change is written to LootGame.lm and
 * saved at once with configsave. Font changes are re-applied through StringCache.setDefaultFont.
 * The confirm button (id 10) saves and returns to the screen it was opened from.
 */
package gui;

import apis.LootGame;

import betterfonts.StringCache;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.FontRenderer;
import unnamed.GuiButton;
import unnamed.GuiScreen;
import unnamed.TextField;

public class GuiFontlist extends GuiScreen implements GuiEventInterface {
	public GuiSlotFontlist sl;
	public GuiScreen gs;
	public TextField tf;
	public TextField tf2;
    public GuiCheckBox chb;
    public GuiCheckBox chb2;
	
	public GuiFontlist(GuiScreen gsi) {
		gs = gsi;
	}
	
	@Override
	protected void actionPerformed(GuiButton guibutton) {
		if(guibutton.id == 10) { mc.displayGuiScreen(gs); LootGame.lm.configsave(); }
	}
	
	@Override
	public void onItemSelected(int i, String s) {
		// The raw value is passed to the font, but a stored size of 0 becomes 15.
		StringCache.setDefaultFont(LootGame.lm.font, Integer.valueOf(s), LootGame.lm.anti);
		LootGame.lm.fontsize = Integer.valueOf(s) == 0 ? 15 : Integer.valueOf(s);
		LootGame.lm.configsave();
	}

	@Override
	public void onChange(int id, boolean value) {
		// The font is rebuilt with the new anti-alias value before the setting is stored.
		if(id == 0) { StringCache.setDefaultFont(LootGame.lm.font, LootGame.lm.fontsize, value); LootGame.lm.anti = value; LootGame.lm.configsave(); }
        if(id == 1) { FontRenderer.betterFontsEnabled = value; LootGame.lm.configsave(); }
	}
	
	@Override
	public void initGui() {
		// Clearing first keeps buttons from piling up when initGui runs again, for example on a
		// resize.
		this.buttonList.clear();
		this.tf = new TextField(this.fontRenderer, this.width - 120, 1, 100, 15);
		this.tf2 = new TextField(this.fontRenderer, 5, 13, 30, 15);
		// Two characters cap a typed size at 99.
		tf2.setMaxStringLength(2);
		tf2.setText(LootGame.lm.fontsize + "");
		this.sl = new GuiSlotFontlist(5, this);
		this.sl.registerScrollButtons(this.buttonList, 7, 8);
		// font sizes 8 to 32 in steps of 4, with 15 in place of 16
		ArrayList l = new ArrayList();
		// a runs 0..6, giving 8, 12, 15, 20, 24, 28, 32.
		for(int a = 0; a < 7; a++) l.add(a * 4 + 8 == 16 ? 15 : a * 4 + 8);
		int de = 0;
		// de is the index of the current size in that list, or 0 when the size is not in it.
		for(int a = 0; a < l.size(); a++) if(LootGame.lm.fontsize == (Integer) l.get(a)) { de = a; break; }
		this.chb = new GuiCheckBox(0, width - 120, 20, "안티엘리어싱 사용(재시작)", LootGame.lm.anti, this);
        this.chb2 = new GuiCheckBox(1, 0, height - 15, "폰트변경 사용하기", FontRenderer.betterFontsEnabled, this);
        this.buttonList.add(new GuiButton(10, width / 2 - 100, height - 38, "확인"));
	}
	
	@Override
	protected void keyTyped(char par1, int par2) {
		this.tf.handleKeyTyped(par1, par2);
		// the size field only takes the digit keys and backspace
		if((par2 >= Keyboard.KEY_1 && par2 <= Keyboard.KEY_0) || par2 == Keyboard.KEY_BACK) {
			this.tf2.handleKeyTyped(par1, par2);
			// A size is applied only when the field is non-empty and at least 8. Typing "1" then
			// "2" takes effect only at "12", and clearing the field keeps the last size. Only
			// digit keys reach the field, so parseInt gets digits.
			if(this.tf2.getText().length() != 0 && Integer.parseInt(this.tf2.getText()) >= 8) {
				LootGame.lm.fontsize = Integer.parseInt(this.tf2.getText());
				StringCache.setDefaultFont(LootGame.lm.font, LootGame.lm.fontsize, LootGame.lm.anti);
				LootGame.lm.configsave();
			}
		}
		// The search field's text is passed on after every key, whether or not that key changed
		// it.
		GuiSlotFontlist.onChange(this.tf);
		super.keyTyped(par1, par2);
	}
	
	@Override
	protected void mouseClicked(int par1, int par2, int par3) {
		// Each widget tests the click against its own bounds, so one click reaches them all. super
		// then handles the buttons.
		this.tf.mouseClicked(par1, par2, par3);
		this.tf2.mouseClicked(par1, par2, par3);
		chb.onMouseClicked(par1, par2, par3);
        chb2.onMouseClicked(par1, par2, par3);
		super.mouseClicked(par1, par2, par3);
	}
	
	@Override
	public void drawScreen(int par1, int par2, float par3) {
		// The list is drawn first so the fields, labels and checkboxes sit on top. super draws the
		// buttons last.
		this.sl.drawScreen(par1, par2, par3);
		this.tf.drawTextBox();
		this.tf2.drawTextBox();
		mc.fontRenderer.drawString("폰트 크기(기본:15)", 5, 0, -1);
		mc.fontRenderer.drawString("*주의:외국폰트 사용시 한글이 깨질수있음.", 0, this.height - 65 + 4, 0xffffaaaa);
		this.chb.drawBox();
        this.chb2.drawBox();
		super.drawScreen(par1, par2, par3);
	}
	
	/**
	 * Public accessors for this screen's client instance and font renderer.
	 */
	public Minecraft getMinecraft() {
		return this.mc;
	}
	
	public FontRenderer getFontRenderer() {
		return this.fontRenderer;
	}
}
