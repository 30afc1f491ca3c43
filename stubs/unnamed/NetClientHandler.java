/*
 * Stand-in for the client's connection and the game server behind it: it prints what it is sent,
 * echoes each chat message back as "<name> message", and answers a tab-completion request on the
 * next tick with the online player names (the local player's and those listed in the "players"
 * setting) that start with the request's last word.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class NetClientHandler {
	private final Minecraft mc;
	private final List<ChatPacket> pending = new ArrayList<ChatPacket>();
	public final Queue sendQueue = new Queue();

	public NetClientHandler(Minecraft mc) {
		this.mc = mc;
	}

	public class Queue {
		public void addToSendQueue(ChatPacket packet) {
			System.out.println("[server] complete " + packet.text);
			pending.add(packet);
		}
	}

	public void sendChatMessage(String s) {
		System.out.println("[server] " + s);
		mc.ingameGui.getChatGUI().printChatMessage("<" + mc.g.name + "> " + s);
	}

	public void tick() {
		List<ChatPacket> packets = new ArrayList<ChatPacket>(pending);
		pending.clear();
		for (ChatPacket packet : packets) {
			String word = packet.text.substring(packet.text.lastIndexOf(' ') + 1);
			List<String> names = new ArrayList<String>();
			for (String name : (mc.g.name + "," + System.getProperty("players", "")).split(","))
				if (!name.isEmpty() && name.regionMatches(true, 0, word, 0, word.length()))
					names.add(name);
			if (mc.currentScreen instanceof ChatScreen)
				((ChatScreen) mc.currentScreen).setCompletions(names.toArray(new String[0]));
		}
	}
}
