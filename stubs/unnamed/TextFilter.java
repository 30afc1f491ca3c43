/* Stand-in for the host's chat character filter: printable characters other than the § marker. */
package unnamed;

public class TextFilter {
	public static boolean isAllowed(char c) {
		return c >= ' ' && c != 127 && c != '§';
	}
}
