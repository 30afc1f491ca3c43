/*
 * Stand-in for the host's one-line text field, with the plain game's behaviour: typing, Backspace,
 * Delete, arrows, Home and End while focused, and a click that focuses it.
 */
package unnamed;

public class TextField extends ScreenBase {
	private final FontRenderer fontRenderer;
	public int xPosition, yPosition;
	private final int width, height;
	private String text = "";
	private int maxLength = 32, cursor;
	private boolean background = true, focused, canLoseFocus = true;

	public TextField(FontRenderer font, int x, int y, int w, int h) {
		fontRenderer = font;
		xPosition = x;
		yPosition = y;
		width = w;
		height = h;
	}

	public void setMaxStringLength(int n) {
		maxLength = n;
		if (text.length() > n)
			setText(text);
	}

	public void setEnableBackgroundDrawing(boolean b) {
		background = b;
	}

	public void setFocused(boolean b) {
		focused = b;
	}

	public void setCanLoseFocus(boolean b) {
		canLoseFocus = b;
	}

	public void setText(String s) {
		text = s.length() > maxLength ? s.substring(0, maxLength) : s;
		cursor = text.length();
	}

	public String getText() {
		return text;
	}

	public int getCursorPosition() {
		return cursor;
	}

	public void setCursorPosition(int pos) {
		cursor = Math.max(0, Math.min(pos, text.length()));
	}

	/**
	 * Does nothing here; the game's counts ticks to blink the cursor.
	 */
	public void updateCursorCounter() {
	}

	/** Inserts the allowed characters of s at the cursor, as far as the maximum length lets. */
	public void writeText(String s) {
		StringBuilder allowed = new StringBuilder();
		for (char c : s.toCharArray())
			if (TextFilter.isAllowed(c))
				allowed.append(c);
		String add = allowed.substring(0, Math.min(allowed.length(), maxLength - text.length()));
		text = text.substring(0, cursor) + add + text.substring(cursor);
		cursor += add.length();
	}

	/** Deletes n characters from the cursor: after it, or before it when n is negative. */
	public void deleteWords(int n) {
		int a = Math.max(0, Math.min(cursor, cursor + n)), b = Math.min(text.length(), Math.max(cursor, cursor + n));
		text = text.substring(0, a) + text.substring(b);
		cursor = a;
	}

	/** The start of the n-th word before pos (n negative, as the code calls it). */
	public int findWordBoundary(int n, int pos, boolean skipSpaces) {
		for (int i = 0; i < -n; i++) {
			while (skipSpaces && pos > 0 && text.charAt(pos - 1) == ' ')
				pos--;
			while (pos > 0 && text.charAt(pos - 1) != ' ')
				pos--;
		}
		return pos;
	}

	public boolean handleKeyTyped(char c, int key) {
		if (!focused)
			return false;
		if (key == 14)
			deleteWords(-1);
		else if (key == 211)
			deleteWords(1);
		else if (key == 203 || key == 205)
			setCursorPosition(cursor + key - 204);
		else if (key == 199 || key == 207)
			setCursorPosition(key == 199 ? 0 : text.length());
		else if (TextFilter.isAllowed(c))
			writeText(String.valueOf(c));
		else
			return false;
		return true;
	}

	public void mouseClicked(int x, int y, int button) {
		boolean inside = x >= xPosition && x < xPosition + width && y >= yPosition && y < yPosition + height;
		if (canLoseFocus)
			focused = inside;
		if (focused && inside && button == 0)
			cursor = fontRenderer.trimStringToWidth(text, x - xPosition - (background ? 4 : 0)).length();
	}

	/**
	 * Only the text is drawn here; the game's also draws the box and the cursor.
	 */
	public void drawTextBox() {
		fontRenderer.drawString(text, background ? xPosition + 4 : xPosition,
				background ? yPosition + (height - 8) / 2 : yPosition, 0xe0e0e0);
	}

	/** Only a modded text field (one with a copyright field) takes this; the plain game's does nothing. */
	public void onMouseMoveorUp(int x, int y, int button) {
	}
}
