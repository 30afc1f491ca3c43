package apis;

import Torvolin.LootModuleManager;
import Torvolin.LootScript;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import unnamed.KeyBinding;

/**
 * Static holders for the shared manager, input and script objects, created once when the class
 * loads.
 */
public class LootGame {
	
	/**
	 * The default key code 29 is also the fallback that gettoKr returns.
	 */
	public static KeyBinding keyB = new KeyBinding("한/영키", 29);

	public static LootModuleManager lm = new LootModuleManager();
	public static LootKorean lk = new LootKorean();
	public static LootScript ls = new LootScript();
	public static int inputmode = 0;
	// Set by the manager's init while lm is created above; an initializer here would overwrite it.
	public static boolean useforge;
	
	public static void setupKeys() {
		Minecraft.getMinecraft().gameSettings.S = trimKeys(Minecraft.getMinecraft().gameSettings.S);
		Minecraft.getMinecraft().gameSettings.a();
	}
	
	/**
	 * Returns a new array that is one longer, holding the original bindings followed by keyB.
	 */
	public static KeyBinding[] trimKeys(KeyBinding[] keys) {
		ArrayList key1 = new ArrayList();
		for(int i = 0; i < keys.length; i++) {
			key1.add(keys[i]);
		}
		KeyList(key1);
		return (KeyBinding[]) key1.toArray(new KeyBinding[0]);
	}
	
	public static void KeyList(ArrayList key) {
		key.add(keyB);
	}
	
	public static int gettoKr() {
		KeyBinding keys[] = Minecraft.getMinecraft().gameSettings.S;
		for (int i = 0; i < keys.length; i++) {
			// The match is by reference, so only the keyB instance added by trimKeys is found.
			if (keys[i] == keyB) {
				return keys[i].d;
			}
		}
		return 29;
	}

	public static void saveKey(int key) {
		KeyBinding keys[] = Minecraft.getMinecraft().gameSettings.S;
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] == keyB) {
				keys[i].d = key;
			}
		}
	}
}
