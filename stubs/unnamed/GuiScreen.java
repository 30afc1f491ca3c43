/*
 * Stand-in for the host's screen class: the hooks that the add-on's screens override, with the
 * game's default behaviour (Escape closes, a click on a button calls actionPerformed).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends ScreenBase {
	public Minecraft mc;
	public FontRenderer fontRenderer;
	public int width, height;
	protected List buttonList = new ArrayList();

	public void setWorldAndResolution(Minecraft minecraft, int w, int h) {
		mc = minecraft;
		fontRenderer = minecraft.fontRenderer;
		width = w;
		height = h;
		buttonList.clear();
		initGui();
	}

	public void initGui() {
	}

	public void onGuiClosed() {
	}

	public void updateScreen() {
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < buttonList.size(); i++)
			((GuiButton) buttonList.get(i)).drawButton(mc, mouseX, mouseY);
	}

	/**
	 * Empty in this stub, unlike the game, which draws its darkened or dirt background here.
	 */
	public void drawDefaultBackground() {
	}

	/** Called by the stand-in host for each key pressed. */
	public void handleKeyboardInput(char c, int key) {
		keyTyped(c, key);
	}

	protected void keyTyped(char c, int key) {
		if (key == 1)
			mc.displayGuiScreen(null);
	}

	public void handleMouseInput() {
		int x = Mouse.getEventX() * width / mc.displayWidth;
		int y = height - Mouse.getEventY() * height / mc.displayHeight - 1;
		if (Mouse.getEventButtonState())
			mouseClicked(x, y, Mouse.getEventButton());
		else
			mouseMovedOrUp(x, y, Mouse.getEventButton());
	}

	protected void mouseClicked(int x, int y, int button) {
		if (button == 0)
			for (int i = 0; i < buttonList.size(); i++) {
				GuiButton b = (GuiButton) buttonList.get(i);
				if (b.mousePressed(mc, x, y)) {
					// The game also plays a click sound before calling actionPerformed; this stub
					// is silent.
					actionPerformed(b);
					return;
				}
			}
	}

	protected void mouseMovedOrUp(int x, int y, int button) {
	}

	protected void actionPerformed(GuiButton button) {
	}

	public void confirmClicked(boolean result, int id) {
	}

	public boolean doesGuiPauseGame() {
		return true;
	}

	public static boolean isShiftKeyDown() {
		return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
	}

	public static boolean isCtrlKeyDown() {
		return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
	}
}
