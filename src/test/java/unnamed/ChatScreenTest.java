/*
 * Exercises the chat screen through typed input lines: sending, empty input, @ scripts and font
 * settings saved to kconfig.cfg and reloaded by a new LootModuleManager. It also covers the F4
 * info menu, history recall, tab completion, link confirmation, colour codes and the suggestion
 * list above the input. reset runs before each test, so no screen is open and Korean mode is off,
 * and t opens the chat.
 */
package unnamed;

import static net.minecraft.client.Host.*;
import static org.junit.Assert.*;

import Torvolin.LootModuleManager;
import Torvolin.LootScript;

import apis.LootGame;

import betterfonts.StringCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

public class ChatScreenTest {
	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void returnSendsTheTextAndNothingWhenEmpty() {
		type("thello{RETURN}");
		assertEquals("<Player> hello", chat().get(0));
		assertNull(mc.currentScreen);
		int lines = chat().size();
		// Return on empty input closes the chat without adding a line.
		type("t{RETURN}");
		assertEquals(lines, chat().size());
	}

	@Test
	public void scriptsRunInsteadOfBeingSent() {
		type("t@rainbow hi{RETURN}");
		assertEquals("<Player> &ch&6i", chat().get(0));
		type("t@help{RETURN}");
		// Chat lines are newest first, so index 0 holds the last help line written.
		assertEquals("§afontreset : 폰트를 초기화 합니다.", chat().get(0));
		assertEquals("§arainbow <택스트> : 택스트를 무지개 색으로 바꿔서 올립니다.", chat().get(3));
		type("t@nope{RETURN}");
		assertEquals("§c알수없는 명령어입니다.", chat().get(0));
	}

	@Test
	public void scriptRules() {
		LootScript ls = new LootScript();
		assertEquals("§a사용법 : setfont <폰트크기> <폰트이름>", ls.run("@setfont big Serif"));
		// A script word with missing or extra arguments is unknown. Text that does not start with
		// @, the empty string included, is not a script.
		assertEquals(ChatScreen.SCRIPT_UNKNOWN, ls.run("@rainbow"));
		assertEquals(ChatScreen.SCRIPT_UNKNOWN, ls.run("@help me"));
		assertEquals(ChatScreen.NOT_SCRIPT, ls.run("hi @rainbow x"));
		assertEquals(ChatScreen.NOT_SCRIPT, ls.run(""));
		// the typed '@' line is coloured, and the markers are stripped before the script runs
		type("t@ab");
		assertEquals("§d@ab", chatInput());
		assertEquals("ab", ChatScreen.uclear("§dab"));
	}

	@Test
	public void fontScriptsAreSavedAndLoadedAtStart() throws Exception {
		// the stand-in host has no Forge
		assertFalse(LootGame.useforge);
		// Everything after the size is the font name, spaces included.
		type("t@setfont 16 DejaVu Sans Mono{RETURN}");
		assertEquals("DejaVu Sans Mono", StringCache.font.getFontName());
		assertEquals(16, StringCache.font.getSize());
		assertEquals("DejaVu Sans Mono", config().getProperty("font"));
		boolean anti = LootGame.lm.anti;
		type("t@anti{RETURN}");
		assertEquals(!anti, StringCache.antiAlias);
		assertEquals(String.valueOf(!anti), config().getProperty("anti"));
		// fontreset sets SansSerif at 15, unlike the size 14 that the option menu's reset writes.
		type("t@fontreset{RETURN}");
		assertEquals("SansSerif", StringCache.font.getName());
		assertEquals(15, StringCache.font.getSize());
		assertEquals("15", config().getProperty("fontsize"));

		Properties saved = config();
		saved.setProperty("font", "DejaVu Serif");
		saved.setProperty("fontsize", "20");
		saved.setProperty("isinfomenu", "2");
		saved.store(new FileOutputStream(new File(dir, "kconfig.cfg")), null);
		// A new LootModuleManager reads kconfig.cfg in its constructor and applies the saved font
		// at once.
		LootModuleManager restarted = new LootModuleManager();
		assertEquals("DejaVu Serif", restarted.font);
		assertEquals(20, restarted.fontsize);
		assertEquals(2, restarted.infomenu);
		assertEquals("DejaVu Serif", StringCache.font.getFontName());

		// a file that does not parse is replaced by the defaults
		saved.setProperty("fontsize", "big");
		saved.store(new FileOutputStream(new File(dir, "kconfig.cfg")), null);
		restarted = new LootModuleManager();
		// The fallback defaults are SansSerif at 14, and the file is rewritten with them.
		assertEquals("SansSerif", restarted.font);
		assertEquals(14, restarted.fontsize);
		assertEquals("14", config().getProperty("fontsize"));
	}

	@Test
	public void f4MovesTheInfoMenuOnAndSavesIt() throws Exception {
		LootGame.lm.infomenu = 0;
		type("t");
		// F4 steps the info menu 0, 1, 2 and back to 0, saving each value as it goes.
		for (int expected : new int[] { 1, 2, 0 }) {
			type("{F4}");
			assertEquals(expected, LootGame.lm.infomenu);
			assertEquals("" + expected, config().getProperty("isinfomenu"));
		}
		type("ab");
		assertTrue(frame().contains("4,228 ab"));
		assertTrue(frame().contains("4,215 영"));
	}

	@Test
	public void upAndDownRecallSentMessages() {
		type("tfirst{RETURN}");
		type("tsecond{RETURN}");
		// Up keeps the unsent draft, and Down past the newest entry brings it back.
		type("tdraft{UP}");
		assertEquals("second", chatInput());
		type("{UP}");
		assertEquals("first", chatInput());
		type("{DOWN}");
		assertEquals("second", chatInput());
		type("{DOWN}{DOWN}");
		assertEquals("draft", chatInput());
	}

	@Test
	public void tabCompletesPlayerNamesFromTheServer() {
		// Without the players setting, only the local name completes.
		type("tPl{TAB}");
		assertEquals("Player", chatInput());
		reset();
		System.setProperty("players", "Plato,Bob");
		try {
			// Matching ignores case, so pl finds Player and Plato. The matches are printed to
			// chat, and each further Tab moves to the next, wrapping round.
			type("tsay pl{TAB}");
			assertEquals("say Player", chatInput());
			assertEquals("Player, Plato", chat().get(0));
			type("{TAB}");
			assertEquals("say Plato", chatInput());
			type("{TAB}");
			assertEquals("say Player", chatInput());
		} finally {
			System.clearProperty("players");
		}
	}

	@Test
	public void aClickOnAnEchoedLinkAsksBeforeOpeningIt() {
		type("thttp://example.org{RETURN}");
		type("t");
		assertTrue(frame().contains("2,204 <Player> http://example.org"));
		// The sent line is drawn at y 204 above the input, so a click at y 206 falls on it.
		type("{CLICK 10 206}");
		assertTrue(mc.currentScreen instanceof ConfirmLinkScreen);
		assertTrue(frame().toString().contains("http://example.org"));
		type("{CLICK 290 145}");
		assertTrue(mc.currentScreen instanceof ChatScreen);
		// a line without a link opens nothing
		type("{RETURN}thi{RETURN}t{CLICK 10 206}");
		assertTrue(mc.currentScreen instanceof ChatScreen);
	}

	@Test
	public void insertHeldWithAKeyAddsAColourCode() {
		// Insert stays held until the input line ends, so c becomes the code &c. The next line
		// starts with Insert released, so d types plainly.
		type("ta{INSERT}c");
		assertEquals("a&c", chatInput());
		type("d");
		assertEquals("a&cd", chatInput());
	}

	@Test
	public void theListAboveTheInputFollowsTheText() {
		// @ lists the scripts. $ with text lists the matching font names, four for DejaVu Sans M.
		// No match leaves an empty list, and plain text leaves it null.
		type("t@");
		assertTrue(frame().containsAll(Arrays.asList("38,179 @rainbow", "38,215 @fontreset")));
		type("{BACK}{BACK}{BACK}$DejaVu Sans M");
		assertTrue(frame().contains("38,179 DejaVu Sans Mono"));
		assertEquals(4, ChatScreen.HelpCommandsList.length);
		type("{BACK}zzz");
		assertEquals(0, ChatScreen.HelpCommandsList.length);
		reset();
		type("tplain");
		assertNull(ChatScreen.HelpCommandsList);
	}
}
