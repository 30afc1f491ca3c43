/*
 * Stand-in for LWJGL 2's mouse, the host's input device layer: the position (in display pixels,
 * y counted from the bottom), buttons and wheel of the event that the stand-in host sends.
 */
package org.lwjgl.input;

public class Mouse {
	private static int x, y, eventButton = -1, eventDWheel;
	private static boolean eventButtonState;
	private static final boolean[] buttons = new boolean[3];

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}

	/**
	 * Same as getX here; LWJGL keeps the event's position apart.
	 */
	public static int getEventX() {
		return x;
	}

	public static int getEventY() {
		return y;
	}

	public static int getEventButton() {
		return eventButton;
	}

	public static boolean getEventButtonState() {
		return eventButtonState;
	}

	public static int getEventDWheel() {
		return eventDWheel;
	}

	public static boolean isButtonDown(int button) {
		return buttons[button];
	}

	/** Set by the stand-in host for each mouse event: button -1 is a move or a wheel turn. */
	public static void setEvent(int px, int py, int button, boolean state, int dWheel) {
		x = px;
		y = py;
		eventButton = button;
		eventButtonState = state;
		eventDWheel = dWheel;
		if (button >= 0)
			buttons[button] = state;
	}
}
