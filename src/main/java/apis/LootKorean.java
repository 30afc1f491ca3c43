/*
 * Extends LootKoreanModule with a step that adds one typed char to a chat line, and with a lookup
 * of the running Minecraft object. The static flags are shared by the whole process;
 * LootModuleManager's config methods read and write isa.
 */
package apis;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;

public class LootKorean extends LootKoreanModule{
	
	public static boolean kor = false;
	public static boolean isa = false;
	public static boolean hasback = false;
	public static boolean hanja = false;
	private Minecraft instance = null;
	public static int hanjapage = 0;
	
	public char[] cs = new char[]{0x3133, 0x3135, 0x3136, 0x313A, 0x313B, 0x313C, 0x313D, 0x313E, 0x313F, 0x3140, 0x3144};
	
	/**
	 * Returns the new line, where at most the last char of message is replaced. In inputmode 1 the
	 * message goes through krconvertEng, then toKrEng(kr, 0) is appended and the result goes back
	 * through engconvertKr. Otherwise a kr of 0 returns message unchanged.
	 */
	public String appendKorean(String message, char kr) {
		if (LootGame.inputmode == 1) {
			System.out.println(engconvertKr(krconvertEng(message) + toKrEng(kr, 0)));
			return engconvertKr(krconvertEng(message) + toKrEng(kr, 0));
		}

		// An empty message gives lc 0, which the check below rejects, so kr is simply appended.
		char lc = message.length() != 0 ? message.charAt(message.length() - 1) : 0;
		if (kr == 0)
			return message;
		// A merge is tried only when lc is not 0 or a space, passes isKorean and fails ismoem, and
		// kr passes isallow. In every other case kr is appended.
		if (!ismoem(lc) && isallow(kr, false) && lc != '\0' && lc != ' ' && isKorean(lc)) {
			String s = message.substring(0, message.length() - 1);
			// s is message without its last char. Each case returns s with new chars, or the whole
			// message plus kr when no merge applies. A key other than 0, 1 or 2 returns null.
			switch(getKoreankey(lc)) {
			case 0:
				if(ismkallow(kr, 0)) {
					char cc = mkchar(lc, kr, 0);
					if(cc != lc) {
						return s + cc;
					}
				}
				if(ismoem(kr)) {
					if(isdiv(lc)) {
						return s + divisionlast(lc, true) + (char)getUnicode(getjamocode(divisionlast(lc, false), 0), getjamocode(kr, 1), 0);
					}
					return s + (char)getUnicode(getjamocode(lc, 0), getjamocode(kr, 1), 0);
				}
				return message + kr;
			case 1:
				if(ismkallow(kr, 1)) {
					if(lc != mkchar(lc, kr, 1)) {
						return s + mkchar(lc, kr, 1);
					}else {
						return message + kr;
					}
				}else {
					if((isUpper(kr, true) || ismoem(kr))) {
						return message + kr;
					}else {
						return s + (char)getUnicode(getcode(lc, 0), getcode(lc, 1), getjamocode(kr, 2));
					}
				}
			case 2:
				if(ismoem(kr)) {
					// The last char becomes back(lc), followed by a new char from getUnicode,
					// built from last[getcode(lc, 2)] and kr.
					return s + back(lc) + (char)getUnicode(getjamocode(divisionlast(last[getcode(lc, 2)], false), 0), getjamocode(kr, 1), 0);
				}else {
					if(ismkallow(kr, 2)) {
						char cc = mkchar(lc, kr, 2);
						if(cc != lc) {
							return s + cc;
						}
					}
					return message + kr;
				}
			default:
				return null;
			}
		}
		return message + kr;
	}
	
	/**
	 * Finds the game object once and caches it. In the current thread group, it takes the thread
	 * named "Minecraft main thread" and reads Thread's private target field, the Runnable that
	 * thread was started with. If no such thread is found or reflection fails, instance stays null
	 * and the search runs again on the next call.
	 */
	public Minecraft getMinecraft() {
		if(instance == null) {
			ThreadGroup threadgroup = Thread.currentThread().getThreadGroup();
			// activeCount is only an estimate, so enumerate may leave slots empty; the loop skips
			// null slots.
			int i = threadgroup.activeCount();
			Thread athread[] = new Thread[i];
			threadgroup.enumerate(athread);
			for (int k = 0; k < athread.length; k++) {
				if (athread[k] != null && athread[k].getName().equals("Minecraft main thread")) {
					try {
						Field field = Thread.class.getDeclaredField("target");
						field.setAccessible(true);
						instance = (Minecraft) field.get(athread[k]);
					} catch (IllegalArgumentException e) {
						System.out.println("LootKorean-IllegalArgumentException");
					} catch (IllegalAccessException e) {
						System.out.println("LootKorean-IllegalAccessException");
					} catch (NoSuchFieldException e) {
						System.out.println("LootKorean-NoSuchFieldException");
					} catch (SecurityException e) {
						System.out.println("LootKorean-SecurityException");
					}
					break;
				}
			}
		}
		return instance;
	}
}
