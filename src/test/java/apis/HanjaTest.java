package apis;

import static net.minecraft.client.Host.*;
import static org.junit.Assert.*;

import gui.GuiMemo;

import org.junit.Before;
import org.junit.Test;

public class HanjaTest {
	/**
	 * Counts picker rows, the strings drawn at x 4 as one digit, a space and one character, such
	 * as "4,184 6 漢".
	 */
	private static int candidates() {
		int n = 0;
		for (String s : frame())
			n += s.matches("4,\\d+ \\d .") ? 1 : 0;
		return n;
	}

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void kanjiInChatOffersHanjaForTheSyllableBeforeTheCursor() {
		type("t{LCONTROL}gks{KANJI}");
		// Each candidate is drawn as its digit and then its character: 寒 is first on the first
		// page and 漢 sixth.
		assertTrue(frame().contains("4,129 1 寒"));
		assertTrue(frame().contains("4,184 6 漢"));
		type("6{RETURN}");
		assertEquals("<Player> 漢", chat().get(0));
	}

	@Test
	public void kanjiInTheMemoOffersTheSameHanja() {
		type("t{F5}");
		type("{CLICK 213 143}");
		GuiMemo memo = (GuiMemo) mc.currentScreen;
		type("{CLICK 407 224}");
		type("{LCONTROL}gks{KANJI}");
		assertTrue(frame().contains("4,184 6 漢"));
		type("6");
		assertEquals("漢", memo.msg.get(0));
		// the pages turn without moving the cursor, and a digit past the candidates picks nothing
		type("gksrk{LEFT}{KANJI}{RIGHT}5");
		assertEquals("漢韓가", memo.msg.get(0));
		type("qnpfr{KANJI}1");
		// In the memo, a digit with no candidate for 뷁 leaves the picker open and inserts nothing.
		assertTrue(LootKorean.hanja);
		assertEquals("漢韓뷁가", memo.msg.get(0));
	}

	@Test
	public void pagesTurnWithinTheCandidates() {
		// 한 has 14 candidates: a full page, then a page of five that ends with 韓
		type("t{LCONTROL}gks{KANJI}{RIGHT}");
		assertTrue(frame().contains("4,129 1 翰"));
		assertTrue(frame().contains("4,173 5 韓"));
		assertEquals(5, candidates());
		// Right on the last page stays there, so 韓 is still fifth.
		type("{RIGHT}");
		assertTrue(frame().contains("4,173 5 韓"));
		// 9 is past the five candidates, so it picks nothing and the picker stays open.
		type("9");
		assertTrue(LootKorean.hanja);
		type("5{RETURN}");
		assertEquals("<Player> 韓", chat().get(0));
		// Left on the first page stays at page 0.
		type("tgks{KANJI}{RIGHT}{LEFT}{LEFT}");
		assertTrue(frame().contains("4,129 1 寒"));
		assertEquals(0, LootKorean.hanjapage);
		// a syllable with no entry shows nothing, and the next key only closes the picker
		reset();
		type("t{LCONTROL}qnpfr{KANJI}");
		assertEquals(0, LootGame.lm.nowhanja.length);
		assertEquals(0, candidates());
		type("k");
		assertFalse(LootKorean.hanja);
		assertEquals("뷁", chatInput());
	}
}
