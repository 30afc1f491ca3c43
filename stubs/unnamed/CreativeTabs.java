/* Stand-in for the plain game's creative tabs class, which has no getTabPage (Forge adds it). */
package unnamed;

public class CreativeTabs {
}
