/* Stand-in for the host's local player: c(s) sends chat to the server, b(s) shows a chat line. */
package unnamed;

import net.minecraft.client.Minecraft;

public class ClientPlayer {
	private final Minecraft mc;
	/**
	 * Fixed here; the game takes the name from its session.
	 */
	public final String name = "Player";

	public ClientPlayer(Minecraft mc) {
		this.mc = mc;
	}

	public void c(String s) {
		mc.netHandler.sendChatMessage(s);
	}

	public void b(String s) {
		mc.ingameGui.getChatGUI().printChatMessage(s);
	}
}
