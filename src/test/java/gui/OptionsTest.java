/*
 * Drives the option menu, which t then F5 opens, through its font list, memo, reset and chat
 * settings screens. Each test checks the screen shown, the strings of the drawn frame and the
 * properties saved in kconfig.cfg. One test builds a size drop-down directly and clicks it. setUp
 * leaves the menu open, so each test starts by clicking a GUI position on it.
 */
package gui;

import static net.minecraft.client.Host.*;
import static org.junit.Assert.*;

import apis.LootGame;

import betterfonts.StringCache;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import unnamed.FontRenderer;

public class OptionsTest {
	@Before
	public void setUp() {
		reset();
		type("t{F5}");
		assertTrue(mc.currentScreen instanceof GuiOptionMenu);
	}

	@Test
	public void fontSettingsListFilterAndApplyFonts() throws Exception {
		type("{CLICK 213 93}");
		assertTrue(mc.currentScreen instanceof GuiFontlist);
		assertTrue(frame().toString().contains("DejaVu Sans"));
		// Typing after the click on the filter field narrows the list to names holding the text,
		// in any case.
		type("{CLICK 350 5}Mono");
		assertTrue(GuiSlotFontlist.fontlist.size() < LootGame.lm.allFonts.length);
		for (Object name : GuiSlotFontlist.fontlist)
			assertTrue(name.toString().toLowerCase().contains("mono"));
		// Clicking the first row applies that font both to the saved setting and to the font that
		// measures strings.
		type("{CLICK 213 40}");
		assertEquals(GuiSlotFontlist.fontlist.get(0), LootGame.lm.font);
		assertEquals(LootGame.lm.font, StringCache.font.getFontName());
		// the size field takes digits, and sizes from 8 up
		type("{CLICK 33 18}{BACK}{BACK}5");
		assertNotEquals(5, LootGame.lm.fontsize);
		// Backspace removes the 5 and the letter is dropped, so the field reads 20, which is
		// applied and saved.
		type("{BACK}2a0");
		assertEquals(20, StringCache.font.getSize());
		assertEquals("20", config().getProperty("fontsize"));
		boolean anti = LootGame.lm.anti;
		type("{CLICK 312 25}");
		assertEquals(String.valueOf(!anti), config().getProperty("anti"));
		type("{CLICK 5 230}");
		assertEquals("false", config().getProperty("bfe"));
		type("{CLICK 5 230}{CLICK 213 210}");
		assertTrue(FontRenderer.betterFontsEnabled);
		assertTrue(mc.currentScreen instanceof GuiOptionMenu);
	}

	@Test
	public void memoEditsAndKeepsItsLines() throws Exception {
		type("{CLICK 213 143}");
		GuiMemo memo = (GuiMemo) mc.currentScreen;
		type("{CLICK 407 224}abc{RETURN}de");
		assertEquals(Arrays.asList("abc", "de"), memo.msg);
		type("{UP}{DOWN}{LEFT}{LEFT}{BACK}");
		assertEquals(Arrays.asList("abcde"), memo.msg);
		int a = mc.fontRenderer.getStringWidth("a"), abc = mc.fontRenderer.getStringWidth("abc");
		// The drag runs from the right edge of a to the right edge of abc, selecting bc, so
		// backspace leaves ade.
		type("{DRAG " + a + " 5 " + abc + " 5}{BACK}");
		assertEquals("ade", memo.msg.get(0));
		type("{LCONTROL}");
		type("{INSERT}1");
		assertEquals("a§1de", memo.msg.get(0));
		assertFalse(frame().toString().contains("§ll"));
		type("{LCONTROL}{ESCAPE}");
		assertNull(mc.currentScreen);
		// Escape closes the memo and writes memo.txt in UTF-8, with ♬ ahead of the lines.
		assertEquals("♬a§1de", new String(Files.readAllBytes(new File(dir, "memo.txt").toPath()), "UTF-8"));
		type("t{F5}{CLICK 213 143}");
		assertEquals(Arrays.asList("a§1de"), ((GuiMemo) mc.currentScreen).msg);
		// clearing after the view has scrolled shows the line left at the top again
		type(String.join("", Collections.nCopies(25, "{RETURN}")) + "{CLICK 407 224}");
		assertEquals(Arrays.asList(""), ((GuiMemo) mc.currentScreen).msg);
		// a capital A goes in at the cursor, Up keeps the cursor inside a shorter line, Ctrl+A selects
		type("d{RETURN}bcdeAg{UP}X");
		assertEquals(Arrays.asList("dX", "bcdeAg"), ((GuiMemo) mc.currentScreen).msg);
		assertTrue(frame().contains("1,1 dX"));
		// Backspace after the selection empties only the line the cursor is on.
		type("{RCONTROL}{A}{BACK}");
		assertEquals(Arrays.asList("", "bcdeAg"), ((GuiMemo) mc.currentScreen).msg);
	}

	@Test
	public void resetWritesTheDefaults() throws Exception {
		type("{CLICK 5 12}");
		assertEquals("SansSerif", config().getProperty("font"));
		assertEquals("14", config().getProperty("fontsize"));
		assertEquals("0", config().getProperty("isinfomenu"));
	}

	@Test
	public void chatSettingsAreSavedAndShownAgain() throws Exception {
		type("{CLICK 5 21}");
		assertTrue(mc.currentScreen instanceof GuiConfig);
		// The clicks pick the indent, prefix and suffix fields in turn, and the click at 213 215
		// saves and closes.
		type("{CLICK 90 5}{BACK}2{CLICK 90 17}[a]{CLICK 90 29}!{CLICK 213 215}");
		assertEquals("2", config().getProperty("indent"));
		assertEquals("[a]", config().getProperty("prefix"));
		assertEquals("!", config().getProperty("suffix"));
		assertNull(mc.currentScreen);
		type("t{F5}{CLICK 5 21}");
		// Reopening draws the saved values back into their fields.
		assertTrue(frame().containsAll(Arrays.asList("39,3 2", "39,15 [a]", "39,27 !")));
		// an indent that is not a number saves nothing, and the screen stays open
		type("{CLICK 90 5}x{CLICK 90 17}b{CLICK 213 215}");
		assertTrue(mc.currentScreen instanceof GuiConfig);
		assertEquals("[a]", config().getProperty("prefix"));
	}

	@Test
	public void sizeDropDownPicksASize() {
		int[] picked = { -1 };
		// picked records the index passed to onItemSelected; -1 means it was never called.
		GuiControlBox box = new GuiControlBox(0, 10, 10, 50, Arrays.asList(8, 12, 15), new GuiEventInterface() {
			public void onChange(int id, boolean value) {
			}

			public void onItemSelected(int i, String s) {
				picked[0] = i;
			}
		}, 2);
		// While the list is closed, this click selects nothing.
		box.onMouseClick(30, 50, 0);
		assertEquals(-1, picked[0]);
		box.onMouseClick(65, 15, 0);
		assertTrue(box.isshow);
		mc.fontRenderer.frame.clear();
		box.drawBox(mc);
		assertEquals(4, mc.fontRenderer.frame.size());
		// With the list open, the same click that did nothing before hits the second item: index
		// 1, value 12. That also sets the font size and closes the list.
		box.onMouseClick(30, 50, 0);
		assertEquals(1, picked[0]);
		assertEquals("12", box.selected);
		assertEquals(12, LootGame.lm.fontsize);
		assertFalse(box.isshow);
	}
}
