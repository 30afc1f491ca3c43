/*
 * Stand-in for the host game's client, and the program's start. main runs it on the thread named
 * "Minecraft main thread", as the game does; it reads standard input a line at a time:
 * - a plain character types that key (US layout; upper case and shifted symbols hold Shift for it);
 * - {NAME} presses the LWJGL key KEY_NAME and holds it until the line ends;
 * - {CLICK x y}, {DRAG x1 y1 x2 y2} and {WHEEL n} use the mouse, at GUI (scaled) positions.
 * With no screen open, the chat keys (t, and / for commands) open the chat. The open screen is
 * ticked and drawn after each event; after the line, the last frame is printed, a string a line.
 * Settings: game.dir (the game directory, default the working directory) and players (more
 * online player names, comma-separated).
 */
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import unnamed.ChatScreen;
import unnamed.ClientPlayer;
import unnamed.FontRenderer;
import unnamed.GameSettings;
import unnamed.GuiIngame;
import unnamed.GuiScreen;
import unnamed.NetClientHandler;
import unnamed.RenderEngine;
import unnamed.ScaledResolution;

public class Minecraft implements Runnable {
	/** The character of each LWJGL key code on a US keyboard, and with Shift. */
	private static final String KEYS = "\0\0001234567890-=\0\0qwertyuiop[]\0\0asdfghjkl;'`\0\\zxcvbnm,./\0\0\0 ";
	private static final String SHIFTED = "\0\0!@#$%^&*()_+\0\0QWERTYUIOP{}\0\0ASDFGHJKL:\"~\0|ZXCVBNM<>?\0\0\0 ";
	private static Minecraft instance;

	public final GameSettings gameSettings = new GameSettings();
	public final FontRenderer fontRenderer = new FontRenderer();
	public final RenderEngine renderEngine = new RenderEngine();
	public final GuiIngame ingameGui = new GuiIngame(this);
	public final NetClientHandler netHandler = new NetClientHandler(this);
	public final ClientPlayer g = new ClientPlayer(this);
	public int displayWidth = 854, displayHeight = 480;
	public GuiScreen currentScreen;
	private final BufferedReader input;
	private final int width, height;
	private int mouseX, mouseY;

	public Minecraft(BufferedReader input) {
		instance = this;
		this.input = input;
		ScaledResolution res = new ScaledResolution(gameSettings, displayWidth, displayHeight);
		width = res.getScaledWidth();
		height = res.getScaledHeight();
	}

	public static Minecraft getMinecraft() {
		return instance;
	}

	public static File getMinecraftDir() {
		return new File(System.getProperty("game.dir", "."));
	}

	/** The plain game has no client commands. */
	public boolean handleClientCommand(String s) {
		return false;
	}

	/**
	 * A null screen only closes here; the game itself opens its main menu instead when no world is
	 * loaded.
	 */
	public void displayGuiScreen(GuiScreen screen) {
		if (currentScreen != null)
			currentScreen.onGuiClosed();
		currentScreen = screen;
		System.out.println("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
		if (screen != null)
			screen.setWorldAndResolution(this, width, height);
	}

	public static void main(String[] args) throws InterruptedException {
		Minecraft mc = new Minecraft(new BufferedReader(new InputStreamReader(System.in)));
		Thread thread = new Thread(mc, "Minecraft main thread");
		thread.start();
		thread.join();
		System.exit(0);
	}

	@Override
	public void run() {
		try {
			for (String line; (line = input.readLine()) != null;)
				try {
					input(line);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Plays one line of input and prints the frame drawn after it. */
	public void input(String line) {
		List<Integer> held = new ArrayList<Integer>();
		try {
			play(line, held);
		} finally {
			for (int key : held)
				Keyboard.setKeyDown(key, false);
		}
		frame();
		for (String s : fontRenderer.frame)
			System.out.println("  " + s);
	}

	private void play(String line, List<Integer> held) {
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			int end = line.indexOf('}', i);
			if (c == '{' && end > i) {
				String[] t = line.substring(i + 1, end).split(" ");
				i = end;
				if (t[0].equals("CLICK")) {
					mouse(t, 1, 0, true, 0);
					mouse(t, 1, 0, false, 0);
				} else if (t[0].equals("DRAG")) {
					mouse(t, 1, 0, true, 0);
					mouse(t, 3, -1, false, 0);
					mouse(t, 3, 0, false, 0);
				} else if (t[0].equals("WHEEL")) {
					mouse(new String[] { "", "" + mouseX, "" + mouseY }, 1, -1, false, Integer.parseInt(t[1]));
				} else {
					int key = keyCode(t[0]);
					held.add(key);
					press(key, '\0');
				}
				continue;
			}
			int key = KEYS.indexOf(c), shifted = SHIFTED.indexOf(c);
			boolean shift = key < 0 && shifted > 0 && !Keyboard.isKeyDown(Keyboard.KEY_LSHIFT);
			if (shift)
				Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, true);
			if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && c >= 'a' && c <= 'z')
				c = Character.toUpperCase(c);
			key = Math.max(0, key < 0 ? shifted : key);
			press(key, c);
			Keyboard.setKeyDown(key, false);
			if (shift)
				Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
			frame();
		}
	}

	private static int keyCode(String name) {
		try {
			return Keyboard.class.getField("KEY_" + name).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No key " + name);
		}
	}

	private void press(int key, char c) {
		Keyboard.setKeyDown(key, true);
		if (currentScreen != null)
			currentScreen.handleKeyboardInput(c, key);
		else if (key == gameSettings.S[0].d)
			displayGuiScreen(new ChatScreen());
		else if (key == gameSettings.S[1].d)
			displayGuiScreen(new ChatScreen("/"));
		frame();
	}

	private void mouse(String[] t, int at, int button, boolean down, int wheel) {
		mouseX = Integer.parseInt(t[at]);
		mouseY = Integer.parseInt(t[at + 1]);
		Mouse.setEvent(mouseX * displayWidth / width, displayHeight - mouseY * displayHeight / height - 1, button,
				down, wheel);
		if (currentScreen != null)
			currentScreen.handleMouseInput();
		frame();
		Mouse.setEvent(Mouse.getX(), Mouse.getY(), -1, false, 0);
	}

	/** A tick, then the open screen drawn, with the chat behind a chat screen. */
	private void frame() {
		netHandler.tick();
		fontRenderer.frame.clear();
		if (currentScreen == null)
			return;
		currentScreen.updateScreen();
		if (currentScreen instanceof ChatScreen)
			ingameGui.getChatGUI().drawChat(height);
		currentScreen.drawScreen(mouseX, mouseY, 0);
	}
}
