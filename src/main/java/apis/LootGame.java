package apis;

import Torvolin.LootModuleManager;
import Torvolin.LootScript;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.KeyBinding;

/**
 * Static holders for the shared manager, input and script objects, created once when the class
 * loads.
 */
public class LootGame {
	
	/**
	 * The default key, Left Control, is also the fallback that gettoKr returns.
	 */
	public static KeyBinding koreanKey = new KeyBinding("한/영키", Keyboard.KEY_LCONTROL);

	public static LootModuleManager lm = new LootModuleManager();
	public static LootKorean lk = new LootKorean();
	public static LootScript ls = new LootScript();
	public static int inputmode = 0;
	// Set by the manager's init while lm is created above; an initializer here would overwrite it.
	public static boolean useforge;
	
	public static void setupKeys() {
		Minecraft.getMinecraft().gameSettings.S = appendModKeys(Minecraft.getMinecraft().gameSettings.S);
		Minecraft.getMinecraft().gameSettings.a();
	}
	
	/**
	 * Returns a new array that is one longer, holding the original bindings followed by koreanKey.
	 */
	public static KeyBinding[] appendModKeys(KeyBinding[] keys) {
		ArrayList list = new ArrayList();
		for(int i = 0; i < keys.length; i++) {
			list.add(keys[i]);
		}
		addModKeys(list);
		return (KeyBinding[]) list.toArray(new KeyBinding[0]);
	}
	
	public static void addModKeys(ArrayList key) {
		key.add(koreanKey);
	}
	
	public static int gettoKr() {
		KeyBinding keys[] = Minecraft.getMinecraft().gameSettings.S;
		for (int i = 0; i < keys.length; i++) {
			// The match is by reference, so only the koreanKey instance added by appendModKeys is
			// found.
			if (keys[i] == koreanKey) {
				return keys[i].d;
			}
		}
		return Keyboard.KEY_LCONTROL;
	}

	public static void saveKey(int key) {
		KeyBinding keys[] = Minecraft.getMinecraft().gameSettings.S;
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] == koreanKey) {
				keys[i].d = key;
			}
		}
	}
}
