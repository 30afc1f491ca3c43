/* Stand-in for the host's vertex buffer, handed to list rows; nothing is drawn with it here. */
package unnamed;

public class Tessellator {
	public static final Tessellator instance = new Tessellator();
}
