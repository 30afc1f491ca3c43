/* Stand-in for the host's texture manager: loads the image from the classpath, or fails. */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class RenderEngine {
	private final Map<String, Integer> textures = new HashMap<String, Integer>();

	public int getTexture(String path) {
		Integer id = textures.get(path);
		if (id != null)
			return id;
		try (InputStream in = RenderEngine.class.getResourceAsStream(path)) {
			// A missing image throws here; the game instead falls back to its missing-texture
			// image.
			if (in == null || ImageIO.read(in) == null)
				throw new IllegalStateException("No texture at " + path);
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable texture " + path, e);
		}
		textures.put(path, textures.size() + 1);
		return textures.size();
	}
}
