package gui;

import Torvolin.LootHttpUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.lwjgl.input.Keyboard;

import unnamed.GuiButton;
import unnamed.GuiScreen;
import unnamed.ScaledResolution;
import unnamed.TextField;

/**
 * A screen with one text field of up to 100 characters and a single send button. Pressing the
 * button passes the field text to LootHttpUtil.sendidea. When that returns true, a confirmation
 * box is drawn over the field for 2 seconds. Keys and clicks go to the field before the base
 * screen handles them.
 */
public class GuisendIdea extends GuiScreen {
	TextField messageField;
	ScaledResolution resolution; // 해상도
	int cx;
	int cy;
	boolean showm = false;

	@Override
	public void initGui() {
		buttonList.clear();

		resolution = new ScaledResolution(mc.gameSettings, mc.displayWidth,
				mc.displayHeight);
		cx = resolution.getScaledWidth() / 2;
		cy = resolution.getScaledHeight() / 2;
		// The field spans from x = 40 to width - 40, just above the vertical centre.
		messageField = new TextField(fontRenderer, 40, cy - 10, width - 80, 20);
		messageField.setMaxStringLength(100);
		this.buttonList.add(new GuiButton(0, cx - 40, cy + 15, 80, 20, "아이디어 전송"));
		Keyboard.enableRepeatEvents(true);
	}

	@Override
	public void drawScreen(int par1, int par2, float par3) {
		drawDefaultBackground();
		messageField.drawTextBox();
		if (showm) {
			String msg = "전송완료! 소중한 아이디어 감사합니다.";
			int halfWidth = fontRenderer.getStringWidth(msg) / 2;
			// The box is centred on cx, 10 pixels tall, and as wide as the message.
			drawRect(cx - halfWidth, cy - 5, cx + halfWidth, cy + 5, 0xaaffffff);
			fontRenderer.drawString(msg, cx - halfWidth, cy + 5 - fontRenderer.FONT_HEIGHT, 0x00000000);
		}
		super.drawScreen(par1, par2, par3);
	}

	@Override
	protected void keyTyped(char par1, int par2) {
		messageField.handleKeyTyped(par1, par2);
		super.keyTyped(par1, par2);
	}

	@Override
	protected void mouseClicked(int par1, int par2, int par3) {
		messageField.mouseClicked(par1, par2, par3);
		super.mouseClicked(par1, par2, par3);
	}

	@Override
	protected void actionPerformed(GuiButton par1GuiButton) {
		if (LootHttpUtil.sendidea(messageField.getText())) {
			showOKMessage();
		}
	}

	public void showOKMessage() {
		showm = true;
		// Hides the confirmation after 2 seconds. The flag is written from the timer thread, not
		// the render thread. Each call starts a new daemon Timer.
		new Timer(true).schedule(new TimerTask() {
			@Override
			public void run() {
				showm = false;
			}
		}, 2000L);
	}
}
