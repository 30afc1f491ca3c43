/*
 * Stand-in for the host's chat: the lines shown to the player (printed as they come, drawn behind
 * an open chat screen from the newest up, 9 pixels apart), the history of sent messages, scrolling,
 * and the web link in the line under the mouse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

public class GuiNewChat {
	private static final Pattern LINK = Pattern.compile("https?://\\S+");
	private final Minecraft mc;
	/** Newest first. */
	public final List<String> lines = new ArrayList<String>();
	private final List<String> sentMessages = new ArrayList<String>();
	private int scrollPos;

	public GuiNewChat(Minecraft mc) {
		this.mc = mc;
	}

	public List getSentMessages() {
		return sentMessages;
	}

	public void addToSentMessages(String s) {
		if (sentMessages.isEmpty() || !sentMessages.get(sentMessages.size() - 1).equals(s))
			sentMessages.add(s);
	}

	public void printChatMessage(String s) {
		printChatMessageWithOptionalDeletion(s, 0);
	}

	/**
	 * The id is ignored here; the game first deletes any earlier line with the same nonzero id.
	 */
	public void printChatMessageWithOptionalDeletion(String s, int id) {
		System.out.println("[chat] " + s);
		lines.add(0, s);
	}

	public void scroll(int n) {
		scrollPos = Math.max(0, Math.min(scrollPos + n, lines.size() - 1));
	}

	public void resetScroll() {
		scrollPos = 0;
	}

	/** Draws up to 20 lines above the input bar of a screen h pixels high. */
	public void drawChat(int h) {
		for (int i = 0; i < 20 && scrollPos + i < lines.size(); i++)
			mc.fontRenderer.drawString(lines.get(scrollPos + i), 2, h - 36 - 9 * i, -1);
	}

	/** mouseX and mouseY are in display pixels, y counted from the bottom, as Mouse gives them. */
	public ChatComponent getChatComponent(int mouseX, int mouseY) {
		ScaledResolution res = new ScaledResolution(mc.gameSettings, mc.displayWidth, mc.displayHeight);
		int h = res.getScaledHeight();
		int y = h - mouseY * h / mc.displayHeight - 1;
		int i = (h - 29 - y) / 9;
		if (y > h - 29 || i >= 20 || scrollPos + i >= lines.size())
			return null;
		Matcher m = LINK.matcher(lines.get(scrollPos + i).replaceAll("§.?", ""));
		return m.find() ? new ChatComponent(m.group()) : null;
	}
}
