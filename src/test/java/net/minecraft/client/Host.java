package net.minecraft.client;

import apis.LootKorean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

/**
 * The stand-in host as the start runs it, once for the whole test run: its Minecraft runs on the
 * thread named "Minecraft main thread" (which the add-on looks up), over a game directory of its
 * own holding the shipped hanja dictionary. Tests play input lines into it as the start does.
 */
public class Host {
	public static final File dir;
	public static final Minecraft mc;
	/**
	 * Never written to: it keeps the pipe open, so the game thread's readLine waits while the
	 * tests call input themselves.
	 */
	private static final PipedOutputStream keepOpen = new PipedOutputStream();

	static {
		try {
			dir = Files.createTempDirectory("game").toFile();
			new File(dir, "dat").mkdir();
			// The path is relative, so the tests must run from the project directory that holds
			// run/dat.
			Files.copy(Paths.get("run/dat/hanja.txt"), new File(dir, "dat/hanja.txt").toPath());
			// This is set before the Minecraft is built, so everything reads and writes in the
			// temporary directory.
			System.setProperty("game.dir", dir.getPath());
			mc = new Minecraft(new BufferedReader(new InputStreamReader(new PipedInputStream(keepOpen))));
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
		Thread thread = new Thread(mc, "Minecraft main thread");
		// It is a daemon, so the thread that waits for input does not keep the JVM alive after the
		// tests.
		thread.setDaemon(true);
		thread.start();
	}

	/** Closes any screen and leaves Korean mode and the hanja picker. */
	public static void reset() {
		mc.displayGuiScreen(null);
		LootKorean.kor = false;
		LootKorean.hanja = false;
	}

	public static void type(String line) {
		// This runs on the calling test thread, not on the game thread.
		mc.input(line);
	}

	/** The strings of the last frame, as "x,y text". */
	public static List<String> frame() {
		return mc.fontRenderer.frame;
	}

	/** The chat lines, newest first. */
	public static List<String> chat() {
		return mc.ingameGui.getChatGUI().lines;
	}

	/** The chat input's text, drawn at the bottom of the chat screen. */
	public static String chatInput() {
		// The chat input is drawn at y 228; the text after the first space is returned, or null
		// when no such string is drawn.
		for (String s : frame())
			if (s.matches("\\d+,228 .*"))
				return s.substring(s.indexOf(' ') + 1);
		return null;
	}

	public static Properties config() throws IOException {
		// kconfig.cfg is read again on each call, so it shows what was last saved.
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream(new File(dir, "kconfig.cfg"))) {
			props.load(in);
		}
		return props;
	}
}
