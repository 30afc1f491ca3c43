/* Stand-in for the host's in-game overlay: only its chat. */
package unnamed;

import net.minecraft.client.Minecraft;

public class GuiIngame {
	private final GuiNewChat chat;

	public GuiIngame(Minecraft mc) {
		chat = new GuiNewChat(mc);
	}

	public GuiNewChat getChatGUI() {
		return chat;
	}
}
