/*
 * Runs a chat input screen whose text is either handed to a script runner or sent out as a chat
 * message, with several input modes layered on one text field. keyTyped is the hub: it routes each
 * key to candidate-character selection, a colour-code menu, an alternate input mode built through
 * LootGame.lk, history browsing, completion or submission. drawScreen paints the bar, helper list,
 * candidate panel and colour grid each frame, and also polls for the release of the key that
 * keyTyped recorded. Formatting markers ('§' plus the next character) may sit in the field text;
 * uclear strips them before text is counted, run as a script or matched against helper lists. Tab
 * completion is two-phase: tabComplete sends a request, and setCompletions later fills the list
 * and cycles through it.
 */
package unnamed;

import Torvolin.LootScript;

import apis.LootGame;

import gui.GuiOptionMenu;

import java.awt.Font;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ChatScreen extends GuiScreen {
	/**
	 * Text typed before history browsing started; scrollHistory puts it back when the index
	 * returns to the end of the history.
	 */
	private String savedInput = "";
	/**
	 * keeps position of which chat message you will select when you press up
	 */
	private int historyIndex = -1;
	/**
	 * True while repeated Tab presses should cycle the current completion list instead of sending
	 * a new request.
	 */
	private boolean completing = false;
	/**
	 * Set only when a request goes out, and cleared at the start of every keyTyped, so candidates
	 * that arrive after any further key press are ignored.
	 */
	private boolean awaitingCompletions = false;
	private int completionIndex = 0;
	private List completions = new ArrayList();

	/**
	 * Assigned only by the one-argument constructor.
	 */
	public static ChatScreen instance;
	/**
	 * Link waiting for the answer from the confirm screen; confirmClicked consumes and clears it.
	 */
	private URI pendingUri = null;

	protected TextField inputField;
	private String initialText = "";
	/**
	 * Static and rewritten on every updateScreen tick; null hides the helper box.
	 */
	public static String[] HelpCommandsList = null;

	public static final char scriptstart = '@';
	public static final char fontstart = '$';
	public static final char colorstart = '&';

	/**
	 * Result codes compared against the parsed output of LootGame.ls.run when Enter is pressed.
	 */
	public static final int SCRIPT_COMPLETE = 161;
	public static final int SCRIPT_UNKNOWN = 162;
	public static final int NOT_SCRIPT = 163;
	public static final int ns = 12;
	public final int LINE_OFFSET = -1;
	/**
	 * Holds at most one key: a key is added only after the previous one was seen released in
	 * drawScreen.
	 */
	private List KeyDownList = new ArrayList();
	private boolean iskeyupfinish = true;
	private boolean iskeydownfinish = true;
	private boolean ismenu = false;
	private int sx;
	/**
	 * Label and colour pairs for the colour menu grid, read in order by drawScreen.
	 */
	private Object[][] sample = { { "0", -16777216 }, { "1", -16777046 }, { "2", -16733696 }, { "3", -16733526 },
			{ "4", -5636096 }, { "5", -5635926 }, { "6", -22016 }, { "7", -5592406 }, { "8", -11184811 },
			{ "9", -11184641 }, { "a", -11141291 }, { "b", -11141121 }, { "c", -43691 }, { "d", -43521 },
			{ "e", -171 }, { "f", -1 }, { "l", -16777216 }, { "m", -16777216 }, { "n", -16777216 },
			{ "o", -16777216 }, { "r", -16777216 } };
	/**
	 * Key codes that, while the colour menu is open, append colorstart plus the typed character
	 * instead of normal input.
	 */
	private int[] insample = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 30, 48, 46, 32, 18, 33, 38, 50, 49,
			24, 19 };
	private int linecolor = 0x60eeeeff;
	/**
	 * When set, pass is drawn right-aligned at the top of the screen.
	 */
	private boolean inputpass = false;
	private String pass = "";
	/**
	 * Last seen state of each key for checkKey; static, so shared by all instances.
	 */
	private static boolean[] keyStates = new boolean[Keyboard.KEYBOARD_SIZE];
	/**
	 * Number of candidates drawn on the current page by drawhanja; keyTyped uses it to bound digit
	 * selection, so it reflects the last drawn frame.
	 */
	private int maxcount = 0;
	private static int maxshower = 15;
	
	public ChatScreen() {
	}

	public ChatScreen(String initialText) {
		instance = this;
		this.initialText = initialText;
	}

	/**
	 * Edge detector: when the live state differs from the stored one it flips the stored state and
	 * returns the new value, so it is true once per press and false on the release and while
	 * unchanged.
	 */
	public static boolean checkKey(int k) {
		if (Keyboard.isKeyDown(k) != keyStates[k])
			return keyStates[k] = !keyStates[k];
		else
			return false;
	}

	/**
	 * Called from drawScreen when the tracked key is released; releasing Insert closes the colour
	 * menu.
	 */
	protected void keyUp(int key) {
		if (key == Keyboard.KEY_INSERT)
			ismenu = false;
	}
	/**
	 * Removes count characters before the cursor; the cursor must be at least count, or substring
	 * throws.
	 */
	public void back(int count) {
		String s = inputField.getText().substring(0, inputField.getCursorPosition() - count);
		String s1 = inputField.getText().substring(inputField.getCursorPosition());
		this.inputField.setText(s+s1);
	}
	/**
	 * If a '§' sits count places before the cursor, every marker pair in the whole text is
	 * stripped, not just that one.
	 */
	public void uback(int count) {
		if (inputField.getCursorPosition()-count >= 0)
			if (inputField.getText().charAt(inputField.getCursorPosition() - count) == '§')
				this.inputField.setText(uclear());
	}
	/**
	 * Drops each '§' and the character after it: "a§cb" gives "ab", and "§§x" gives "" because the
	 * second '§' also removes the 'x'.
	 */
	public String uclear() {
		String os = "";
		for (int i = 0; i < inputField.getText().length(); i++) {
			char pre = (i == 0) ? inputField.getText().charAt(0) : inputField.getText().charAt(i - 1);
			if (inputField.getText().charAt(i) != '§' && pre != '§')
				os += inputField.getText().charAt(i);
		}
		return os;
	}
	public static String uclear(String os2) {
		String os = "";
		for (int i = 0; i < os2.length(); i++) {
			char pre = (i == 0) ? os2.charAt(0) : os2.charAt(i - 1);
			if (os2.charAt(i) != '§' && pre != '§')
				os += os2.charAt(i);
		}
		return os;
	}
	/**
	 * Prefixes script lines with a single "§d" marker; since the old markers are stripped first,
	 * repeated calls keep exactly one pair at the front.
	 */
	public void uscript() {
		String f = uclear();
		if (f.length() > 0) {
			if (f.charAt(0) == scriptstart)
				this.inputField.setText("§d" + f);
		}
	}
	/**
	 * Starting historyIndex at the history size means no sent message is selected; the field x
	 * position matches the one chosen for infomenu in the F4 cycle.
	 */
	@Override
	public void initGui() {
		Keyboard.enableRepeatEvents(true);
		this.historyIndex = this.mc.ingameGui.getChatGUI().getSentMessages().size();
		this.inputField = new TextField(this.fontRenderer, LootGame.lm.infomenu == 1 ? 16 : 4, this.height - 12,
				this.width - 4, 12);
		this.inputField.setMaxStringLength(100);
		this.inputField.setEnableBackgroundDrawing(false);
		this.inputField.setFocused(true);
		this.inputField.setText(this.initialText);
		this.inputField.setCanLoseFocus(false);
	}

	@Override
	public void onGuiClosed() {
		Keyboard.enableRepeatEvents(false);
		this.mc.ingameGui.getChatGUI().resetScroll();
	}

	/**
	 * getFontList returns null unless the text starts with fontstart, so the helper box disappears
	 * for plain text.
	 */
	@Override
	public void updateScreen() {
		this.inputField.updateCursorCounter();
		// The list above the input bar follows the text: script commands after '@', fonts after '$'.
		String text = uclear();
		HelpCommandsList = text.startsWith(String.valueOf(scriptstart)) ? LootScript.commandList : getFontList(text);
	}

	@Override
	protected void keyTyped(char c, int k) {
		this.awaitingCompletions = false;
		// While the candidate mode is on, keys only page, pick or cancel; any other key turns the
		// mode off and is not typed.
		if (LootGame.lk.hanja) {
			if (k == Keyboard.KEY_LEFT) {
				if (LootGame.lk.hanjapage != 0)
					LootGame.lk.hanjapage--;
			} else if (k == Keyboard.KEY_RIGHT) {
				if (LootGame.lm.nowhanja != null)
					if (LootGame.lk.hanjapage + 1 < Math.ceil(LootGame.lm.nowhanja.length / 9.0)) {
						LootGame.lk.hanjapage++;
					}
			} else if (k >= Keyboard.KEY_1 && k <= Keyboard.KEY_9) {
				// With LWJGL codes, digit n gives k - 1 == n, so n may not exceed the candidates
				// drawn on this page.
				if (k - 1 <= maxcount) {
					String s = this.inputField.getText().substring(0, this.inputField.getCursorPosition() - 1);
					String s1 = this.inputField.getText().substring(this.inputField.getCursorPosition());
					// Replaces the character just before the cursor with the chosen candidate from
					// slot page * 9 + (n - 1).
					char h = LootGame.lm.nowhanja[LootGame.lk.hanjapage * 9 + (k - Keyboard.KEY_1)];
					this.inputField.setText(s + h + s1);
					this.inputField.setCursorPosition(this.inputField.getText().length() - s1.length());
					LootGame.lk.hasback = false;
					LootGame.lk.hanja = false;
				}
			} else if (LootGame.lk.hanja)
				LootGame.lk.hanja = false;
		} else {
			// Colour-menu keys append at the end of the text, not at the cursor, and are consumed.
			if (ismenu)
				for (int i = 0; i < insample.length; i++)
					if (insample[i] == k) {
						this.inputField.setText(this.inputField.getText() + colorstart + c);
						return;
					}
			if (k == LootGame.gettoKr()) {
				LootGame.lk.kor = !LootGame.lk.kor;
			} else {
				// The new screen is opened, but processing of this key continues below.
				if (k == Keyboard.KEY_F5)
					this.mc.displayGuiScreen(new GuiOptionMenu());
				if (k == Keyboard.KEY_INSERT) {
					ismenu = true;
				}
				// Cycles infomenu 0 to 1 to 2 to 0; the field moves right in mode 1 to leave room
				// for the indicator drawn there, and configsave persists the choice.
				if (k == Keyboard.KEY_F4) {
					switch (LootGame.lm.infomenu) {
					case 0:
						LootGame.lm.infomenu = 1;
						this.inputField.xPosition = 16;
						break;
					case 1:
						LootGame.lm.infomenu = 2;
						this.inputField.xPosition = 4;
						break;
					case 2:
						LootGame.lm.infomenu = 0;
						break;
					}
					LootGame.lm.configsave();
				}
				// Records this key so drawScreen can report its release through keyUp; a new key
				// is recorded only once the previous one has been released.
				if (this.iskeydownfinish) {
					this.iskeyupfinish = true;
					this.KeyDownList.add(k);
					this.iskeydownfinish = false;
				}
				// Any key other than Tab ends the current completion cycle.
				if (k == Keyboard.KEY_TAB) {
					this.tabComplete();
				} else {
					this.completing = false;
				}
				if (k == Keyboard.KEY_ESCAPE) {
					this.mc.displayGuiScreen(null);
				} else if (k == Keyboard.KEY_RETURN) {
					// The script runner gets the marker-free but untrimmed text.
					String s = uclear();
					// A result that does not parse as an integer leaves 0, which matches no case
					// and just closes the screen.
					int message = 0;
					Object result = LootGame.ls.run(s);
					try  {  
						message = Integer.parseInt(String.valueOf(result));
				    }catch(Exception e){}
					switch (message) {
					case ChatScreen.SCRIPT_COMPLETE:
						this.mc.displayGuiScreen(null);
						return;
					case ChatScreen.SCRIPT_UNKNOWN:
						LootScript.addMessage("§c알수없는 명령어입니다.");
						this.mc.displayGuiScreen(null);
						return;
					case ChatScreen.NOT_SCRIPT:
						// Chat messages use the raw field text, markers included, trimmed; empty
						// text is neither stored nor sent.
						s = this.inputField.getText().trim();
						if (s.length() > 0) {
							this.mc.ingameGui.getChatGUI().addToSentMessages(s);
							if (!this.mc.handleClientCommand(s))
								this.mc.netHandler.sendChatMessage(s);
						}
						break;
					}
					this.mc.displayGuiScreen(null);
				} else if (k == Keyboard.KEY_UP) {
					this.scrollHistory(-1);
				} else if (k == Keyboard.KEY_DOWN) {
					this.scrollHistory(1);
				} else if (k == Keyboard.KEY_PRIOR) {
					// Paging moves the chat view 19 lines.
					this.mc.ingameGui.getChatGUI().scroll(19);
				} else if (k == Keyboard.KEY_NEXT) {
					this.mc.ingameGui.getChatGUI().scroll(-19);
				} else if (k == Keyboard.KEY_KANJI) {
					// Nothing happens at the start of the field, since there is no character
					// before the cursor to look up.
					if (this.inputField.getCursorPosition() != 0) {
						LootGame.lm.updatehanja(this.inputField.getText().charAt(this.inputField.getCursorPosition() - 1));
						LootGame.lk.hanja = !LootGame.lk.hanja;
						LootGame.lk.hanjapage = 0;
					}
				} else if (LootGame.lk.kor) {
					// Clears markers if one sits two or three places before the cursor, before the
					// deletion below.
					if (k == Keyboard.KEY_BACK) {
						uback(2);
						uback(3);
					}
					if (k == Keyboard.KEY_BACK && this.inputField.getText().length() != 0
							&& this.inputField.getCursorPosition() != 0) {
						String s = this.inputField.getText().substring(0, this.inputField.getCursorPosition() - 1);
						String s1 = this.inputField.getText().substring(this.inputField.getCursorPosition());
						// After one backspace, hasback is true, so further backspaces delete whole
						// characters instead of asking LootGame.lk.back for a replacement.
						if (LootGame.lk.hasback) {
							back(1);
						} else {
							char imc = LootGame.lk
									.back(this.inputField.getText().charAt(this.inputField.getCursorPosition() - 1));
							// A space from LootGame.lk.back means drop the character; anything
							// else replaces it.
							this.inputField.setText((imc == ' ') ? s + s1 : s + imc + s1);
						}
						// Keeps the cursor in front of the same suffix: for "abXcd" with the
						// cursor at 3 the suffix is "cd", the new text "abcd" has length 4, so the
						// cursor goes to 2.
						this.inputField.setCursorPosition(this.inputField.getText().length() - s1.length());
						LootGame.lk.hasback = true;
					} else if (LootGame.lk.isallow(c, true)) {
						// The translated key is merged into the text before the cursor by
						// appendKorean, and the suffix is reattached unchanged.
						String s = this.inputField.getText().substring(0, this.inputField.getCursorPosition());
						String s1 = this.inputField.getText().substring(this.inputField.getCursorPosition());
						this.inputField.setText(LootGame.lk.appendKorean(s, LootGame.lk.toKeyKorean(k, c)) + s1);
						this.inputField.setCursorPosition(this.inputField.getText().length() - s1.length());
						LootGame.lk.hasback = false;
					} else {
						if (k == Keyboard.KEY_BACK) {
							uback(2);
							uback(3);
						}
						// Characters that LootGame.lk.isEnglish accepts are swallowed in this
						// mode; only the others reach the field.
						if (!LootGame.lk.isEnglish(c))
							this.inputField.handleKeyTyped(c, k);
						LootGame.lk.hasback = false;
					}
				} else {
					if (k == Keyboard.KEY_BACK) {
						uback(2);
						uback(3);
					}
					this.inputField.handleKeyTyped(c, k);
					LootGame.lk.hasback = false;
					// Runs after every keystroke so a line that turns into a script keeps its
					// marker at the front.
					uscript();
				}
			}
		}
	}

	@Override
	public void handleMouseInput() {
		super.handleMouseInput();
		// Any wheel amount is clamped to one step each way, then scaled to 7 lines unless Shift is
		// held: a delta of 120 scrolls 7 lines.
		int wheel = Mouse.getEventDWheel();
		if (wheel != 0) {
			if (wheel > 1) {
				wheel = 1;
			}

			if (wheel < -1) {
				wheel = -1;
			}

			if (!isShiftKeyDown()) {
				wheel *= 7;
			}

			this.mc.ingameGui.getChatGUI().scroll(wheel);
		}
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		// A left click on a link is consumed and never reaches the input field; with prompting on,
		// the link waits in pendingUri for confirmClicked.
		if (mouseButton == 0 && this.mc.gameSettings.chatLinks) {
			ChatComponent component = this.mc.ingameGui.getChatGUI().getChatComponent(
					Mouse.getX(), Mouse.getY());

			if (component != null) {
				URI uri = component.getURI();

				if (uri != null) {
					if (this.mc.gameSettings.chatLinksPrompt) {
						this.pendingUri = uri;
						this.mc.displayGuiScreen(new ConfirmLinkScreen(
								this, component.getClickedUrl(), 0));
					} else {
						this.openLink(uri);
					}

					return;
				}
			}
		}

		this.inputField.mouseClicked(mouseX, mouseY, mouseButton);
		super.mouseClicked(mouseX, mouseY, mouseButton);
	}

	@Override
	public void confirmClicked(boolean result, int id) {
		// Id 0 is the id given to the link confirm screen; this screen is shown again whatever the
		// answer.
		if (id == 0) {
			if (result) {
				this.openLink(this.pendingUri);
			}

			this.pendingUri = null;
			this.mc.displayGuiScreen(this);
		}
	}

	/**
	 * Looks up java.awt.Desktop by reflection and calls browse; any failure, including a missing
	 * class, only prints a stack trace.
	 */
	private void openLink(URI uri) {
		try {
			Class desktopClass = Class.forName("java.awt.Desktop");
			Object desktop = desktopClass.getMethod("getDesktop", new Class[0]).invoke(
					null, new Object[0]);

			desktopClass.getMethod("browse", new Class[] { URI.class }).invoke(desktop,
					new Object[] { uri });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws up to nine candidates of the current page, labelled by slot number; '\0' slots are
	 * skipped but still use their slot, and maxcount counts only the drawn ones. With 12
	 * candidates on page 1, slots 9 to 11 are drawn and maxcount becomes 3.
	 */
	private void drawhanja() {
		int sx = 2, sy = this.height - 113;
		drawRect(sx, sy, 22, this.height - 14, -1426063361);
		int x = 0;
		for (int i = 0; i < 9; i++) {
			if (LootGame.lm.nowhanja.length <= i + LootGame.lk.hanjapage * 9) {
				maxcount = x;
				return;
			} else if (LootGame.lm.nowhanja[i + LootGame.lk.hanjapage * 9] != '\0') {
				this.fontRenderer.drawString(
						(i + 1) + " " + LootGame.lm.nowhanja[i + LootGame.lk.hanjapage * 9], sx + 2, sy + i * 11 + 2,
						-16777216);
				x++;
			}
		}
		maxcount = x;
	}

	/**
	 * The first press finds the word before the cursor and sends a request; the list is still
	 * empty then, so it returns. Once setCompletions fills the list, each press deletes back to
	 * the word start and writes the next candidate, wrapping to the first.
	 */
	public void tabComplete() {
		if (this.completing) {
			this.inputField.deleteWords(this.inputField.findWordBoundary(-1, this.inputField.getCursorPosition(), false)
					- this.inputField.getCursorPosition());

			if (this.completionIndex >= this.completions.size()) {
				this.completionIndex = 0;
			}
		} else {
			int wordStart = this.inputField.findWordBoundary(-1, this.inputField.getCursorPosition(), false);
			this.completions.clear();
			this.completionIndex = 0;
			String word = this.inputField.getText().substring(wordStart).toLowerCase();
			String prefix = this.inputField.getText().substring(0,
					this.inputField.getCursorPosition());
			this.requestCompletions(prefix, word);

			if (this.completions.isEmpty()) {
				return;
			}

			this.completing = true;
			this.inputField.deleteWords(wordStart - this.inputField
					.getCursorPosition());
		}

		// With more than one candidate the whole list is printed to chat as a comma-separated line
		// each time.
		if (this.completions.size() > 1) {
			StringBuilder builder = new StringBuilder();

			for (Iterator iterator = this.completions.iterator(); iterator
					.hasNext(); builder.append((String) iterator.next())) {
				if (builder.length() > 0) {
					builder.append(", ");
				}
			}

			this.mc.ingameGui.getChatGUI().printChatMessageWithOptionalDeletion(builder.toString(), 1);
		}

		this.inputField
				.writeText((String) this.completions.get(this.completionIndex++));
	}

	private void requestCompletions(String text, String word) {
		// No request goes out for an empty prefix, so awaitingCompletions stays false.
		if (text.length() >= 1) {
			this.mc.netHandler.sendQueue.addToSendQueue(new ChatPacket(text));
			this.awaitingCompletions = true;
		}
	}

	/**
	 * Move the selected message in the history
	 */
	public void scrollHistory(int p) {
		// With 3 sent messages and the index at 3, Up selects message 2 after saving the typed
		// text; Down from there returns to 3 and restores it. Values are clamped to 0 and the list
		// size.
		int i = this.historyIndex + p;
		int j = this.mc.ingameGui.getChatGUI().getSentMessages().size();

		if (i < 0) {
			i = 0;
		}

		if (i > j) {
			i = j;
		}

		if (i != this.historyIndex) {
			if (i == j) {
				this.historyIndex = j;
				this.inputField.setText(this.savedInput);
			} else {
				if (this.historyIndex == j) {
					this.savedInput = this.inputField.getText();
				}

				this.inputField.setText((String) this.mc.ingameGui.getChatGUI()
						.getSentMessages().get(i));
				this.historyIndex = i;
			}
		}
	}
	/**
	 * Widest string in pixels, or 0 for an empty array.
	 */
	public int maxWidth(String[] ss) {
		int max = 0;
		for (int i = 0; i < ss.length; i++) {
			int w = this.fontRenderer.getStringWidth(ss[i]);
			if(max < w)
				max = w;
		}
		return max;
	}
	public void drawHelper(String[] all) {
		if (all == null || all.length == 0)
			return;
		// Each entry takes a 12-pixel row, stacked upwards from just above the input bar: three
		// entries start 36 pixels above it.
		int sy = this.height - 14 - 12 * (all.length);
		drawRect(37, sy, 37 + maxWidth(all) + 5, this.height - 14, -2147483648);
		for (int i = 0; i < all.length; i++) this.fontRenderer.drawString(all[i], 37 + 1, sy  + i * 12 + 1, 0xffffffff);
	}
	/**
	 * Case-sensitive substring match of the text after the prefix against font names, returning at
	 * most maxshower names.
	 */
	public static String[] getFontList(String s) {
		if(!s.startsWith(String.valueOf(ChatScreen.fontstart)))
			return null;
		else
			s = s.substring(1);
		ArrayList<String> al = new ArrayList<String>();
		Font[] fonts = LootGame.lm.allFonts;
		int lim = 0;
		for (int i = 0; i < fonts.length; i++) {
			if(fonts[i].getFontName().indexOf(s) != -1){
				lim++;
				al.add(fonts[i].getFontName());
			}
			if(lim >= maxshower) break;
		}
		return al.toArray(new String[al.size()]);
	}
	public void drawTinyLine(int x, int y, int x1, int y1, int color) {
		// Because scaling comes before the translate, the start point and the length are both
		// halved on screen: from (10,20) to (10,60) gives a 20-pixel line starting at (5,10).
		int clen = (int) Math.sqrt(Math.pow(x1 - x, 2) + Math.pow(y1 - y, 2));
		int angle = (int) (180 / Math.PI * Math.atan2((x1 - x), (y1 - y)));
		GL11.glPushMatrix();
		GL11.glScalef(0.5f, 0.5f, 0.5f);
		GL11.glTranslatef(x, y, 0);
		GL11.glRotatef(angle - 90, 0, 0, 1);
		this.drawHorizontalLine(0, clen, 0, color);
		GL11.glPopMatrix();
	}
	@Override
	public void drawScreen(int x, int y, float w) {
		// In infomenu mode 1 the left border moves right by 12 to leave room for the mode label
		// drawn there.
		int offset = (LootGame.lm.infomenu == 1) ? 12 : 0;
		drawRect(2, this.height - 14, this.width - 2, this.height - 2, -2147483648);
		this.inputField.drawTextBox();
		this.drawVerticalLine(1 + offset, this.height - 15, this.height - 2, linecolor);
		this.drawVerticalLine(this.width - 2, this.height - 15, this.height - 2, linecolor);
		this.drawHorizontalLine(1, this.width - 2, this.height - 2, linecolor);
		this.drawHorizontalLine(1, this.width - 2, this.height - 15, linecolor);
		this.fontRenderer.drawString("옵션:F5", 0, 0, -1);
		if (inputpass)
			this.fontRenderer.drawString(pass, this.width - this.fontRenderer.getStringWidth(pass), 0, -1);
		if (HelpCommandsList != null) {
			this.drawHelper(HelpCommandsList);}
		// Mode 0 shows a boxed indicator whose border colour follows LootGame.lk.kor, plus the
		// character count of the marker-free text.
		if (LootGame.lm.infomenu == 0) {
			drawRect(1, this.height - 28, 15, this.height - 14, LootGame.lk.kor ? -65536 : -16711936);
			drawRect(2, this.height - 27, 14, this.height - 15, -16777216);
			this.fontRenderer.drawString(LootGame.lk.kor ? "한" : "영", 4, this.height - 25, -1);
			drawRect(15, this.height - 24, 30, this.height - 15, -587202560);
			this.fontRenderer.drawString(String.valueOf(uclear(inputField.getText()).length()), 16, this.height - 24, -1);
		}
		if (LootGame.lm.infomenu == 1)
			this.fontRenderer.drawString(LootGame.lk.kor ? "한" : "영", 4, this.height - this.fontRenderer.FONT_HEIGHT - 3, -1);
		// Detects release of the recorded key; since iskeyupfinish is cleared on the first hit, at
		// most one keyUp runs per frame.
		for (int i = 0; i < KeyDownList.size(); i++) {
			if (!Keyboard.isKeyDown((Integer) KeyDownList.get(i)) && this.iskeyupfinish) {
				this.iskeyupfinish = false;
				this.iskeydownfinish = true;
				this.keyUp((Integer) KeyDownList.get(i));
				KeyDownList.remove(i);
			}

		}
		if (LootGame.lk.hanja && LootGame.lm.nowhanja != null) {
			if (LootGame.lm.nowhanja.length != 0) {
				drawhanja();
			}
		}
		if (ismenu) {
			int len = 7, index = 0;
			// sx is the pixel x of the cursor, so the grid opens beside it; with the cursor at 0
			// the width of the whole text is used instead.
			if (this.inputField.getCursorPosition() == 0) {
				sx = this.fontRenderer.getStringWidth(this.inputField.getText());
			} else {
				sx = this.fontRenderer.getStringWidth(this.inputField.getText().substring(0, this.inputField.getCursorPosition()));
			}
			sx += 4;
			drawRect(sx + 1, this.height - 47, sx + 37, this.height - 14, -301989888);
			// Four rows of five swatches take the first 20 sample entries; rows stack upwards,
			// each 8 pixels apart, columns 7 pixels apart.
			for (int y2 = 0; y2 < 4; y2++)
				for (int x2 = 0; x2 < 5; x2++) {
					int col = (Integer) sample[index][1];
					String s = String.valueOf(sample[index][0]);
					drawRect(sx + 1 + x2 * len + 1, this.height - 15 - (len * y2 + y2), sx + 1 + (x2 + 1) * len,
							this.height - 15 - (len * (y2 + 1) + y2), col);
					// Entries past index 15 get a '§' label prefix; label colour switches between
					// two values at a fixed threshold on the swatch colour.
					this.fontRenderer.drawString((index > 15) ? "§" + s + s : s, sx + 1 + x2 * len + 2, this.height - 15 - (len * (y2 + 1) + y2) - 1, col < -15728640 ? -1 : -16777216);
					index++;

				}
		}

		super.drawScreen(x, y, w);
	}
	@Override
	protected void mouseMovedOrUp(int i, int j, int k)
    {
		  try  {  
				TextField.class.getDeclaredField("copyright");
				this.inputField.onMouseMoveorUp(i, j, k);
		    }  catch(NoSuchFieldException e)  {  
		 			  } catch(SecurityException e)  {  
		 	   	   }
		  super.mouseMovedOrUp(i, j, k);
    }

	public void setCompletions(String[] candidates) {
		// Candidates are taken only if no key has been pressed since the request; empty strings
		// are dropped, and a non-empty list immediately writes the first one.
		if (this.awaitingCompletions) {
			this.completions.clear();
			for (String s1 : candidates) {
				if (s1.length() > 0) {
					this.completions.add(s1);
				}
			}

			if (this.completions.size() > 0) {
				this.completing = true;
				this.tabComplete();
			}
		}
	}

	/**
	 * Returns true if this GUI should pause the game when it is displayed in
	 * single-player
	 */
	@Override
	public boolean doesGuiPauseGame() {
		return false;
	}
}
