/*
 * Stand-in for the host's options: the key bindings S (the two chat keys), a() that loads the
 * bindings saved as "key_<description>:<code>" in options.txt of the game directory, and the chat
 * link options.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;

public class GameSettings {
	public KeyBinding[] S = { new KeyBinding("key.chat", 20), new KeyBinding("key.command", 53) };
	public boolean chatLinks = true, chatLinksPrompt = true;

	/**
	 * Only key bindings are read; the game loads every option.
	 */
	public void a() {
		File file = new File(Minecraft.getMinecraftDir(), "options.txt");
		if (!file.exists())
			return;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;)
				for (KeyBinding key : S)
					if (line.startsWith("key_" + key.description + ":"))
						key.d = Integer.parseInt(line.substring(key.description.length() + 5).trim());
		} catch (IOException | NumberFormatException e) {
			System.out.println("Failed to load options: " + e);
		}
	}
}
