/* Stand-in for the host's tab-completion request packet: the chat text up to the cursor. */
package unnamed;

public class ChatPacket {
	public final String text;

	public ChatPacket(String text) {
		this.text = text;
	}
}
