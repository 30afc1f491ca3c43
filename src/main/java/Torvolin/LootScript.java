/*
 * Treats chat lines that begin with @ as local commands. run strips the @, splits on spaces and
 * picks a branch by the first word, ignoring case. The commands change the font settings in
 * LootGame.lm, apply them through StringCache and save them, or post text through the game found
 * by LootGame.lk. run returns one of ChatScreen's result constants or a usage message.
 */
package Torvolin;

import apis.LootGame;

import betterfonts.StringCache;

import unnamed.ChatScreen;

public class LootScript {
	
	public static boolean startTimer = false;

	public static String[] commandList = {"@rainbow", "@setfont", "@anti", "@fontreset"};
	
	/**
	 * Returns SCRIPT_COMPLETE when a command is handled, SCRIPT_UNKNOWN for an unknown @ command,
	 * NOT_SCRIPT for empty or non-@ input, and a usage string when the setfont size is not a number.
	 */
	public Object run(String s) {
		if(s.length() == 0) return ChatScreen.NOT_SCRIPT;
		
		if(s.charAt(0) == '@') {
			s = s.substring(1);
			String[] args = s.split(" ");
			
			// A split limit of 2 keeps the text after the command whole, spaces included. Each
			// char gets "&" plus the next of seven codes in turn, so "hi!" becomes "&ch&6i&e!".
			// With no text after it, this branch is skipped and the line ends as SCRIPT_UNKNOWN.
			if(args[0].equalsIgnoreCase("rainbow") && s.split(" ", 2).length == 2) {
				args = s.split(" ", 2);
				char[] colors = new char[]{'c', '6', 'e', 'a', '9', '1', '5'};
				String lasts = "";
				for(int i = 0; i < args[1].length(); i++) {
					lasts += "&" + colors[i % 7] + args[1].charAt(i);
				}
				send(lasts);
				return ChatScreen.SCRIPT_COMPLETE;
			}else if(args[0].equalsIgnoreCase("setfont") && s.split(" ", 3).length == 3) { 
				args = s.split(" ", 3);
				int nfontsize = 0;
				String nfont = args[2];
				
				try {
					nfontsize = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					return "§a사용법 : setfont <폰트크기> <폰트이름>";
				}
				StringCache.setDefaultFont(nfont, nfontsize, LootGame.lm.anti);
				LootGame.lm.font = nfont;
				LootGame.lm.fontsize = nfontsize;
				LootGame.lm.configsave();
				return ChatScreen.SCRIPT_COMPLETE;
			}else if(args[0].equalsIgnoreCase("anti")) { 
				// Each call flips the flag. The message shows the new state, and the current font
				// and size are applied again with it.
				LootGame.lm.anti = !LootGame.lm.anti;
				
				addMessage(LootGame.lm.anti ? "§a안티엘리어싱 사용" : "§c안티엘리어싱 사용안함");
				StringCache.setDefaultFont(LootGame.lm.font, LootGame.lm.fontsize, LootGame.lm.anti);
				
				System.out.println(LootGame.lm.font + "," + LootGame.lm.fontsize + "," + LootGame.lm.anti);
				
				LootGame.lm.configsave();
				
				return ChatScreen.SCRIPT_COMPLETE;
			}else if(args[0].equalsIgnoreCase("fontreset")) { 
				addMessage("§a폰트 초기화 완료");
				StringCache.setDefaultFont("SansSerif", 15, false);
				LootGame.lm.font = "SansSerif";
				LootGame.lm.fontsize = 15;
				LootGame.lm.anti = false;
				LootGame.lm.configsave();
				return ChatScreen.SCRIPT_COMPLETE;
			}else if(args[0].equalsIgnoreCase("help") && args.length == 1) { 
				addMessage("§arainbow <택스트> : 택스트를 무지개 색으로 바꿔서 올립니다.");
				addMessage("§asetfont <폰트크기> <폰트이름> : 폰트를 바꿉니다.");
				addMessage("§aanti : 입력할때마다 사용/사용안함으로 바뀌며 사용시 폰트가 부드러워 집니다. (마크제시작해야함)");
				addMessage("§afontreset : 폰트를 초기화 합니다.");
				return ChatScreen.SCRIPT_COMPLETE;
			}else {
				return ChatScreen.SCRIPT_UNKNOWN;
			}
		}
		return ChatScreen.NOT_SCRIPT;
	}
	
	/**
	 * Both helpers depend on LootGame.lk.getMinecraft() having found the game instance.
	 */
	public static void send(String s) {
		LootGame.lk.getMinecraft().g.c(s);
	}
	
	public static void addMessage(String s) {
		LootGame.lk.getMinecraft().g.b(s);
	}
	
	/**
	 * Removes leading and trailing spaces only, not tabs. An empty or all-space string gives "".
	 * For example, "  a b " becomes "a b" once the first loop finds 'a' and the second stops at
	 * 'b'.
	 */
	public String trimstring(String s) {
		String st = "";
		for(int i = 0; i < s.length(); i++) {
			if(s.charAt(i) != ' ') {
				st = s.substring(i); 
				break;
			}
		}
		for(int i = st.length(); i > 0; i--) {
			if(st.charAt(i - 1) != ' ') {
				st = st.substring(0, i); 
				break;
			}
		}
		return st;
	}
}
