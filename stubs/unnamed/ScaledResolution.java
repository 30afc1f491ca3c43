/* Stand-in for the host's GUI scaling: the largest whole scale that leaves at least 320x240. */
package unnamed;

public class ScaledResolution {
	private final int scaledWidth, scaledHeight;

	/**
	 * Settings ignored; the game applies its GUI scale option.
	 */
	public ScaledResolution(GameSettings settings, int displayWidth, int displayHeight) {
		int scale = 1;
		while (displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240)
			scale++;
		scaledWidth = displayWidth / scale;
		scaledHeight = displayHeight / scale;
	}

	public int getScaledWidth() {
		return scaledWidth;
	}

	public int getScaledHeight() {
		return scaledHeight;
	}
}
