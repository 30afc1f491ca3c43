/*
 * Edits three settings held by LootGame.lm: indent, prefix and suffix. initGui fills the fields
 * from the current values, and key presses and clicks go to all three fields. The done button
 * writes the values back, saves them with configsave and closes the screen.
 */
package gui;

import apis.LootGame;

import org.lwjgl.input.Keyboard;

import unnamed.GuiButton;
import unnamed.GuiScreen;
import unnamed.TextField;

public class GuiConfig extends GuiScreen {
	public TextField tf1;
	public TextField tf2;
	public TextField tf3;
	
	@Override
	public void initGui() {
		// Lets a held key repeat in the text fields.
		Keyboard.enableRepeatEvents(true);
		tf1 = new TextField(this.mc.fontRenderer, 35, 2, 60, 10);
		tf2 = new TextField(this.mc.fontRenderer, 35, 14, 60, 10);
		tf3 = new TextField(this.mc.fontRenderer, 35, 26, 60, 10);
		this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 2 + 90, "완료"));
		tf1.setText(String.valueOf(LootGame.lm.indent));
		// A null prefix or suffix is shown as an empty field, so saving it later stores "" rather
		// than null.
		tf2.setText(LootGame.lm.prefix == null ? "" : LootGame.lm.prefix);
		tf3.setText(LootGame.lm.suffix == null ? "" : LootGame.lm.suffix);
	}
	
	@Override
	public void drawScreen(int par1, int par2, float par3) {
		this.drawDefaultBackground();
		tf1.drawTextBox();
		tf2.drawTextBox();
		tf3.drawTextBox();
		drawString(mc.fontRenderer, "들여쓰기: ", 2, 2, -1);
		drawString(mc.fontRenderer, "머릿말: ", 2, 14, -1);
		drawString(mc.fontRenderer, "꼬릿말: ", 2, 26, -1);
		super.drawScreen(par1, par2, par3);
	}
	
	@Override
	protected void keyTyped(char par1, int par2) {
		tf1.handleKeyTyped(par1, par2);
		tf2.handleKeyTyped(par1, par2);
		tf3.handleKeyTyped(par1, par2);
		super.keyTyped(par1, par2);
	}
	
	@Override
	protected void mouseClicked(int par1, int par2, int par3) {
		tf1.mouseClicked(par1, par2, par3);
		tf2.mouseClicked(par1, par2, par3);
		tf3.mouseClicked(par1, par2, par3);
		super.mouseClicked(par1, par2, par3);
	}
	
	@Override
	protected void actionPerformed(GuiButton button) {
		if(button.id == 0) {
			// An empty or non-numeric indent saves nothing, and the screen stays open to mend it.
			try {
				// parseInt throws before the assignment, so a bad value leaves the old indent
				// untouched and nothing after it runs.
				LootGame.lm.indent = Integer.parseInt(tf1.getText());
			} catch (NumberFormatException e) {
				return;
			}
			LootGame.lm.prefix = tf2.getText();
			LootGame.lm.suffix = tf3.getText();
			// configsave runs only after all three values are set, so the saved state always
			// includes the new prefix and suffix.
			LootGame.lm.configsave();
			this.mc.displayGuiScreen(null);
		}
	}
}
