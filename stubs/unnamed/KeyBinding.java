/* Stand-in for the host's key binding: a description and its key code d. */
package unnamed;

public class KeyBinding {
	public String description;
	public int d;

	/**
	 * The game's constructor also registers the binding in its global list.
	 */
	public KeyBinding(String description, int keyCode) {
		this.description = description;
		d = keyCode;
	}
}
