/* Stand-in for the host's clicked chat data: the web link in the chat line under the mouse. */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

public class ChatComponent {
	private final String url;

	public ChatComponent(String url) {
		this.url = url;
	}

	public String getClickedUrl() {
		return url;
	}

	public URI getURI() {
		try {
			return new URI(url);
		} catch (URISyntaxException e) {
			return null;
		}
	}
}
