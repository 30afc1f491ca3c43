package apis;

import static net.minecraft.client.Host.*;
import static org.junit.Assert.*;

import gui.GuiMemo;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class KoreanTest {
	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void koreanModeComposesChatText() {
		// t opens the chat and Ctrl turns Korean mode on, so the letters after it are read as jamo
		// keys.
		type("t{LCONTROL}dkssudgktpdy{RETURN}");
		assertEquals("<Player> 안녕하세요", chat().get(0));
		// Korean mode is still on in the next chat screen, so no Ctrl is needed; capital R gives
		// the tense ㄲ.
		type("tRkcl{RETURN}");
		assertEquals("<Player> 까치", chat().get(0));
		// The first backspace takes only the final ㅇ off 녕; a second backspace leaves 안.
		type("tdkssud{BACK}{RETURN}");
		assertEquals("<Player> 안녀", chat().get(0));
		type("tdkssud{BACK}{BACK}{RETURN}");
		assertEquals("<Player> 안", chat().get(0));
	}

	@Test
	public void theToggleKeyCanBeRebound() {
		type("t{LCONTROL}");
		assertTrue(LootKorean.kor);
		type("{LCONTROL}");
		assertFalse(LootKorean.kor);
		// The binding is shared by every test in the run, so the finally block always rebinds
		// Ctrl.
		LootGame.saveKey(Keyboard.KEY_TAB);
		try {
			type("{LCONTROL}");
			assertFalse(LootKorean.kor);
			// Tab now turns Korean mode on, so rk composes 가.
			type("{TAB}rk");
			assertTrue(LootKorean.kor);
			assertEquals("가", chatInput());
		} finally {
			LootGame.saveKey(Keyboard.KEY_LCONTROL);
		}
	}

	@Test
	public void koreanModeComposesMemoText() {
		type("t{F5}");
		type("{CLICK 213 143}");
		GuiMemo memo = (GuiMemo) mc.currentScreen;
		type("{CLICK 407 224}");
		type("{LCONTROL}dkssud rhkswjd");
		assertEquals("안녕 관정", memo.msg.get(0));
		type("{BACK}{BACK}");
		assertEquals("안녕 관", memo.msg.get(0));
		// backspace after a colour code takes the jamo typed after it, and keeps the code
		type("{INSERT}1");
		type("{CLICK 100 5}rk{BACK}");
		// The memo writes the colour code with §, where the chat writes & for the same keys.
		assertEquals("안녕 관§1ㄱ", memo.msg.get(0));
	}

	@Test
	public void compositionRules() {
		LootKorean lk = LootGame.lk;
		// a vowel after a final consonant takes it over
		assertEquals("안녕", lk.engconvertKr("dkssud"));
		// compound vowels, and a cluster split by the vowel after it
		assertEquals("관정", lk.engconvertKr("rhkswjd"));
		assertEquals("뷁", lk.engconvertKr("qnpfr"));
		assertEquals("읽어", lk.engconvertKr("dlfrdj"));
		assertEquals("값", lk.engconvertKr("rkqt"));
		// a vowel that cannot join stands alone; a consonant that cannot be final starts anew
		assertEquals("오ㅗ", lk.engconvertKr("dhh"));
		assertEquals("가ㄸ", lk.appendKorean("가", 'ㄸ'));
		// With no vowel yet, ㄱ then ㅅ stay one jamo, the cluster ㄳ.
		assertEquals("ㄳ", lk.engconvertKr("rt"));
		assertEquals("ㄱ사", lk.engconvertKr("rtk"));
		// Shift gives the tense consonants on the top row only
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, true);
		try {
			// These are LWJGL key codes: 19 is R, 24 is O and 30 is A.
			assertEquals('ㄲ', lk.toKeyKorean(19, 'R'));
			assertEquals('ㅒ', lk.toKeyKorean(24, 'O'));
			assertEquals('ㅁ', lk.toKeyKorean(30, 'A'));
		} finally {
			Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
		}
		assertEquals('ㄱ', lk.toKeyKorean(19, 'r'));
		// a letter on a key past the table, as other layouts have, stays as typed
		assertEquals('w', lk.toKeyKorean(51, 'w'));
		// backspace takes the last jamo off
		assertEquals('일', lk.back('읽'));
		assertEquals('아', lk.back('안'));
		assertEquals('ㅇ', lk.back('아'));
		// A lone jamo goes entirely and leaves a space rather than nothing.
		assertEquals(' ', lk.back('ㅇ'));
		// the conversion both ways, a lone jamo too
		assertEquals("dkssudr", lk.krconvertEng("안녕ㄱ"));
		assertEquals("까", lk.engconvertKr("Rk"));
	}
}
