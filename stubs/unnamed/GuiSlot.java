/*
 * Stand-in for the host's scrolling list: rows slotHeight high from top to bottom, centred and 220
 * wide; the wheel scrolls it, and a row under the held left button is clicked, as the game does
 * while drawing.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

public abstract class GuiSlot {
	protected int width, top, bottom, slotHeight;
	private int scroll;

	public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
		this.width = width;
		this.top = top;
		this.bottom = bottom;
		this.slotHeight = slotHeight;
	}

	protected abstract int getSize();

	protected abstract void elementClicked(int i, boolean doubleClick);

	protected abstract boolean isSelected(int i);

	protected abstract void drawBackground();

	protected abstract void drawSlot(int i, int x, int y, int height, Tessellator tessellator);

	/**
	 * Empty here; the game's keeps both ids so that its button handling can scroll the list.
	 */
	public void registerScrollButtons(List buttons, int upId, int downId) {
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawBackground();
		int max = Math.max(0, getSize() * slotHeight - (bottom - top - 4));
		scroll = Math.max(0, Math.min(max, scroll - Integer.signum(Mouse.getEventDWheel()) * slotHeight));
		int row = (mouseY - top - 4 + scroll) / slotHeight;
		if (Mouse.isButtonDown(0) && mouseY >= top && mouseY < bottom && Math.abs(mouseX - width / 2) <= 110
				&& row >= 0 && row < getSize())
			elementClicked(row, false);
		for (int i = 0; i < getSize(); i++) {
			int y = top + 4 + i * slotHeight - scroll;
			if (y >= top && y + slotHeight <= bottom)
				drawSlot(i, width / 2 - 110, y, slotHeight - 4, Tessellator.instance);
		}
	}
}
