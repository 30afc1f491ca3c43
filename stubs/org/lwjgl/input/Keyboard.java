/*
 * Stand-in for LWJGL 2's keyboard, the host's input device layer: the key codes of LWJGL 2 that the
 * add-on uses, and isKeyDown answered from the keys that the stand-in host holds.
 */
package org.lwjgl.input;

public class Keyboard {
	public static final int KEYBOARD_SIZE = 256;
	public static final int KEY_ESCAPE = 1, KEY_1 = 2, KEY_9 = 10, KEY_0 = 11, KEY_BACK = 14, KEY_TAB = 15,
			KEY_Q = 16, KEY_RETURN = 28, KEY_LCONTROL = 29, KEY_A = 30, KEY_LSHIFT = 42, KEY_RSHIFT = 54, KEY_F4 = 62,
			KEY_F5 = 63, KEY_KANJI = 148, KEY_RCONTROL = 157, KEY_UP = 200, KEY_PRIOR = 201, KEY_LEFT = 203,
			KEY_RIGHT = 205, KEY_DOWN = 208, KEY_NEXT = 209, KEY_INSERT = 210;

	private static final boolean[] down = new boolean[KEYBOARD_SIZE];

	public static boolean isKeyDown(int key) {
		return down[key];
	}

	/**
	 * Ignored here; LWJGL switches key repeat events with it.
	 */
	public static void enableRepeatEvents(boolean enable) {
	}

	/** Set by the stand-in host as it presses and releases keys. */
	public static void setKeyDown(int key, boolean state) {
		down[key] = state;
	}
}
