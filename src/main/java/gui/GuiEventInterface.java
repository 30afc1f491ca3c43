/*
 * Callbacks from checkboxes and dropdowns, keyed by widget id.
 */
package gui;

public interface GuiEventInterface {
	void onChange(int id, boolean value);
	void onItemSelected(int i, String s);
}
