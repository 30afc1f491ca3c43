/*
 * A multi-line memo editor that keeps its text as a list of line strings, saves it to memo.txt in
 * the game directory on Escape or on the clear button, and reloads it when the screen is built.
 * The cursor is a line index cy and a column cx, with cxm as the other end of a selection.
 * keyTyped and the mouse handlers move the cursor, and drawScreen reads it each frame. Keys pass
 * through format-menu, hanja and Korean composition handling, all kept in LootGame state, before
 * plain typing.
 */
package gui;

import apis.LootGame;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.GuiScreen;
import unnamed.TextFilter;

/*
 * 메모 GUI
 */
public class GuiMemo extends GuiScreen {
	// 커서위치x 커서위치x2 커서위치y 업데이트용변수 업데이트용반복변수 키클릭여부 스크롤
	public int cx = 0, cxm = 0, cy = 0, uc = 0, ucr = 10;
	/**
	 * Lines of the memo; it always holds at least one line, since the constructor and the clear
	 * button add an empty one and deleteline runs only below the first line.
	 */
	public ArrayList msg;
	public boolean cd;
	/**
	 * Index of the first visible line; each line is 12 pixels tall, so line i is drawn at y = (i -
	 * scroll) * 12.
	 */
	public int scroll = 0;
	private List KeyDownList = new ArrayList();
	/**
	 * Together these let only one key at a time be in KeyDownList; the Insert key in that list keeps
	 * the format menu open until it is released.
	 */
	private boolean iskeyupfinish, iskeydownfinish, ismenu;
	private int sx;
	// 서식 코드와 색깔 모음
	private Object[][] sample = { { "0", 0xff000000 }, { "1", 0xff0000aa },
			{ "2", 0xff00aa00 }, { "3", 0xff00aaaa }, { "4", 0xffaa0000 },
			{ "5", 0xffaa00aa }, { "6", 0xffffaa00 }, { "7", 0xffaaaaaa },
			{ "8", 0xff555555 }, { "9", 0xff5555ff }, { "a", 0xff55ff55 },
			{ "b", 0xff55ffff }, { "c", 0xffff5555 }, { "d", 0xffff55ff },
			{ "e", 0xffffff55 }, { "f", 0xffffffff }, { "l", 0xff000000 },
			{ "m", 0xff000000 }, { "n", 0xff000000 }, { "o", 0xff000000 },
			{ "r", 0xff000000 } };
	// 서식 코드로 인식 할 수 있는 키 모음
	private int[] insample = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 30, 48, 46, 32,
			18, 33, 38, 50, 49, 24, 19 };
	private int linecolor = 0xddeeeeff;
	private static boolean[] keyStates;

	/**
	 * msg starts with one empty line so msg.get(cy) works at once; loadmemo replaces it only when
	 * the file holds saved lines.
	 */
	public GuiMemo() {
		msg = new ArrayList();
		msg.add("");
		iskeyupfinish = true;
		iskeydownfinish = true;
		keyStates = new boolean[256];
		cd = false;
		// 저장된 메모 불러오기
		this.loadmemo();
	}

	@Override
	public void updateScreen() {
		// 업데이트 실행 -> 커서(|) 계속 반짝대게 만들기
		uc++;
	}

	/**
	 * Drops each '§' and the character after it, so "a§cb" gives "ab"; at index 0 the character is
	 * compared with itself, so a leading non-'§' is kept.
	 */
	public String uclear(String s) {
		// 서식 코드(§x) 제거
		String uc = "";
		for (int i = 0; i < s.length(); i++) {
			char bc = i == 0 ? s.charAt(0) : s.charAt(i - 1);
			if (s.charAt(i) != '§' && bc != '§') {
				uc += s.charAt(i);
			}
		}
		return uc;
	}

	public int[] getCuxy(int cx, int cy) {
		int[] cuxy = new int[2];
		// Width is measured with format codes removed; the +1 leaves a pixel before the cursor.
		String t = uclear(((String) msg.get(cy)).substring(0, cx));
		cuxy[0] = this.fontRenderer.getStringWidth(t) + 1;
		cuxy[1] = (cy - scroll) * 12;
		return cuxy;
	}

	public void drawCursor(int scx, int scx2, int cy, boolean isalpha) {
		// 커서(|) 그리기
		// true면 텍스트 선택, false면 커서(|)그리기
		int[] scxy = getCuxy(scx, cy);
		int[] scx2y = getCuxy(scx2, cy);
		// The box ends one pixel past scx2, so equal ends give a 1-pixel bar; its height is
		// LootGame.lm.fontsize - 6.
		drawRect(scxy[0], scxy[1], scx2y[0] + 1, scxy[1]
				+ LootGame.lm.fontsize - 6, isalpha ? 0x55ffffff : -1);
	}

	@Override
	public void initGui() {
		// UI킬때 키반복설정
		Keyboard.enableRepeatEvents(true);
	}

	@Override
	public void drawScreen(int par1, int par2, float par3) {
		drawDefaultBackground();
		// 텍스트 그리기
		for (int i = 0; i < msg.size(); i++) {
			this.fontRenderer.drawString((String) msg.get(i), 1, 1
					+ (i - scroll) * 12, -1);
		}
		// 가로:세로 출력
		this.fontRenderer.drawString(cx + ":" + cy,
				width - this.fontRenderer.getStringWidth(cx + ":" + cy) - 2,
				height - 12, -1);
		// 현재 줄 강조
		drawRect(0, (cy - scroll) * 12, width, (cy - scroll) * 12 + 12,
				816491263);
		// 지우기 부분 그리기
		drawRect(width - 39, height - 21, width + 1, height - 11, -7829368);
		drawRect(width - 38, height - 20, width, height - 12, -21846);
		// 지우기 텍스트 그리기
		fontRenderer.drawString("모두 지우기", width - 38, height - 20, -16777216);

		// 텍스트, 선택된 텍스트
		if (cx != cxm) {
			drawCursor(cx, cxm, cy, true);
		} else if (uc % ucr < (ucr / 2)) {
			// uc rises once a tick, so with ucr at 10 the bar shows while uc % 10 is 0 to 4 and
			// hides for the next five ticks.
			drawCursor(cx, cxm, cy, false);
		}

		// 한자 후보 목록 그리기
		if (LootGame.lk.hanja && LootGame.lm.nowhanja != null
				&& LootGame.lm.nowhanja.length != 0) {
			drawhanja();
		}

		// 추가한 키의 만큼 반복
		for (int i = 0; i < KeyDownList.size(); i++) {
			// 만일 KeyDownList가 인식하는 키를 떼면
			if (!Keyboard.isKeyDown((Integer) KeyDownList.get(i))
					&& this.iskeyupfinish) {
				// Setting iskeydownfinish lets the next keyTyped call record its key.
				this.iskeyupfinish = false;
				this.iskeydownfinish = true;

				if ((Integer) KeyDownList.get(i) == Keyboard.KEY_INSERT) {
					ismenu = false;
				}

				// 키 떼기 처리 끝
				KeyDownList.remove(i);
			}
		}

		// 서식 코드 메뉴 그리기
		if (ismenu) {
			// The menu sits right of the text before the cursor; with cx at 0 it goes after the
			// whole line.
			sx = this.fontRenderer.getStringWidth(((String) msg.get(cy))
					.substring(
							0,
							cx == 0 ? ((String) msg.get(cy)).length() : cx)) + 4;
			// 뒷바탕 그리기
			drawRect(sx + 1, height - 47, sx + 37, height - 14, -301989888);
			int cm = 0;
			int yuvi = 0, yp = 7;
			// A 4-by-5 grid of 7-pixel cells filling upward from height - 15, showing sample
			// entries 0 to 19 in order.
			for (int y = 0; y < 4; y++) {
				for (int i = 0; i < 5; i++) {
					cm = (Integer) sample[yuvi][1];
					String text = String.valueOf(sample[yuvi][0]);
					int x1 = sx + 1 + i * yp + 1;
					int y1 = height - 15 - (yp * y + y);
					int x2 = sx + 1 + (i + 1) * yp;
					int y2 = height - 15 - (yp * (y + 1) + y);
					drawRect(x1, y1, x2, y2, cm);
					// Entries past 15 are style codes, so their letter is drawn with its own code
					// applied; swatches below -15728640, such as 0xff000000 (-16777216), get white
					// labels, while 0xffaa0000 (-5636096) gets black.
					this.fontRenderer.drawString(yuvi > 15 ? ("§" + text + text)
							: text, x1 + 1, y2 - 1,
							cm < -15728640 ? -1 : -16777216);
					yuvi++;
				}
			}
		}
	}

	/**
	 * Inserts at cx and moves both cursor ends one place right; a selection is not removed.
	 */
	public void addmsg(char s) {
		String c = (String) msg.get(cy);
		String v1 = c.substring(0, cx);
		String v2 = c.substring(cx);
		msg.set(cy, v1 + s + v2);
		cx++;
		cxm++;
	}

	public void setmsg(String s) {
		// msg설정
		msg.set(cy, s);
	}

	/**
	 * Removes back1 characters before cx without moving the cursor, so callers adjust cx and cxm.
	 */
	public void back(int back1) {
		String v1 = ((String) msg.get(cy)).substring(0, cx - back1);
		String v2 = ((String) msg.get(cy)).substring(cx);
		// 수정된 메시지 불러오기
		setmsg(v1 + v2);
	}

	/**
	 * Joins the current line onto the previous one with the cursor at the join: lines "ab" and
	 * "cd" at cy 1 give "abcd" with cx 2.
	 */
	public void deleteline() {
		String ims = (String) msg.get(cy);
		/* 현재 줄 지우기 */
		msg.remove(cy);
		/* 커서 올리기 */
		cy--;
		cx = cxm = ((String) msg.get(cy)).length();
		// 이전 라인의 글 + 현재 라인의 글
		msg.set(cy, ((String) msg.get(cy) + ims));
	}

	@Override
	protected void keyTyped(char par1, int par2) {
		if (par2 == Keyboard.KEY_ESCAPE) {
			mc.displayGuiScreen(null);
			savememo();
		}
		if (isCtrlKeyDown() && par2 == Keyboard.KEY_A) {
			cx = 0;
			cxm = ((String) msg.get(cy)).length();
		}
		// Uses cy from before this key moves it; with height 120 there are 10 rows, and cy 9 gives
		// scroll 1.
		if (height / 12 <= cy + 1) {
			scroll = cy + 1 - height / 12 + 1;
		}
		switch (par2) {
		case Keyboard.KEY_UP:
			cy = cy == 0 ? 0 : cy - 1;
			break;
		case Keyboard.KEY_LEFT:
			// An open hanja list takes left and right for its pages, so the cursor stays.
			if (LootGame.lk.kor && LootGame.lk.hanja)
				break;
			// A '§' two places back means the cursor follows a code pair, so both characters are
			// skipped.
			if (cx - 2 >= 0) {
				if (((String) msg.get(cy)).charAt(cx - 2) == '§') {
					cx = cxm = cx == 0 ? 0 : cx - 2;
					break;
				}
			}
			cx = cxm = cx == 0 ? 0 : cx - 1;
			break;
		case Keyboard.KEY_RIGHT:
			if (LootGame.lk.kor && LootGame.lk.hanja)
				break;
			if (cx + 2 <= ((String) msg.get(cy)).length()) {
				if (((String) msg.get(cy)).charAt(cx) == '§') {
					cx = cxm = cx == ((String) msg.get(cy)).length() ? ((String) msg
							.get(cy)).length()
							: cx + 2;
					break;
				}
			}
			cx = cxm = cx == ((String) msg.get(cy)).length() ? ((String) msg
					.get(cy)).length() : cx + 1;
			break;
		case Keyboard.KEY_DOWN:
			cy = cy == msg.size() - 1 ? msg.size() - 1 : cy + 1;
			break;
		}
		// Up and down keep both cursor ends inside the new line.
		cx = Math.min(cx, ((String) msg.get(cy)).length());
		cxm = Math.min(cxm, ((String) msg.get(cy)).length());
		// Enter splits the line at cx, moving the text after the cursor to a new line below and
		// the cursor to its start.
		if (par2 == Keyboard.KEY_RETURN) {
			String ims = ((String) msg.get(cy)).substring(cx);
			String ims2 = ((String) msg.get(cy)).substring(0, cx);
			msg.set(cy, ims2);
			msg.add(cy + 1, "");
			cy++;
			msg.set(cy, ims);
			cxm = 0;
			cx = 0;
		}

		// Records this key only after drawScreen has seen the previous one released.
		if (iskeydownfinish) {
			iskeyupfinish = true;

			KeyDownList.add(par2);
			iskeydownfinish = false;

		}

		// 한글 입력기능
		if (par2 == LootGame.gettoKr()) {
			LootGame.lk.kor = !LootGame.lk.kor;
		}

		// In Korean mode keys go through the format menu key, hanja keys and candidate digits,
		// then composition.
		if (LootGame.lk.kor) {
			if (par2 == Keyboard.KEY_INSERT) {
				ismenu = true;
			}

			// Looks up candidates for the character before the cursor and flips the list at page
			// 0; the key is consumed even at cx 0.
			if (par2 == Keyboard.KEY_KANJI) {
				if (cx != 0) {
					LootGame.lm.updatehanja(((String) msg.get(cy))
							.charAt(cx - 1));
					LootGame.lk.hanja = !LootGame.lk.hanja;
					LootGame.lk.hanjapage = 0;
				}
				return;
			}

			if (par2 == Keyboard.KEY_LEFT) {
				if (LootGame.lk.hanja) {
					if (LootGame.lk.hanjapage != 0) {
						LootGame.lk.hanjapage--;
					}
					return;
				}
			}

			if (par2 == Keyboard.KEY_RIGHT) {
				if (LootGame.lk.hanja) {
					// Pages hold 9 candidates, so 20 candidates give ceil(20 / 9) = 3 pages,
					// numbered 0 to 2.
					if (LootGame.lm.nowhanja != null)
						if (LootGame.lk.hanjapage + 1 < Math
								.ceil(LootGame.lm.nowhanja.length / 9.0)) {
							LootGame.lk.hanjapage++;
						}
					return;
				}
			}

			// The digits 1 to 9 pick a candidate on the current page. The chosen candidate replaces
			// the character before the cursor; a digit past the candidates shown picks nothing.
			if (par2 >= Keyboard.KEY_1 && par2 <= Keyboard.KEY_9) {
				if (LootGame.lk.hanja) {
					if (LootGame.lm.nowhanja == null
							|| LootGame.lm.nowhanja.length <= (LootGame.lk.hanjapage * 9) + (par2 - Keyboard.KEY_1))
						return;
					String v1 = ((String) msg.get(cy)).substring(0, cx - 1), v2 = ((String) msg
							.get(cy)).substring(cx);
					setmsg(v1
							+ LootGame.lm.nowhanja[(LootGame.lk.hanjapage * 9)
									+ (par2 - Keyboard.KEY_1)] + v2);
					// Puts the cursor right after the inserted candidate by counting back from the
					// line's end.
					cx = cxm = ((String) msg.get(cy)).length() - v2.length();
					LootGame.lk.hasback = false;
					LootGame.lk.hanja = false;
					return;
				}
			}

			// Any other key closes the candidate list and is then handled normally.
			if (LootGame.lk.hanja) {
				LootGame.lk.hanja = false;
			}

			// Digit keys and A-F, L, M, N, O, R insert '§' plus the typed character at cx without
			// moving the cursor; other keys are not typed.
			if (ismenu) {
				for (int i = 0; i < insample.length; i++) {
					if (insample[i] == par2) {
						String v1 = ((String) msg.get(cy)).substring(0, cx), v2 = ((String) msg
								.get(cy)).substring(cx);
						msg.set(cy, v1 + "§" + par1 + v2);
						return;
					}
				}
			} else if (LootGame.lk.kor) {
				if (par2 == Keyboard.KEY_BACK) {
					if (cx != cxm) {
						String s1 = ((String) msg.get(cy)).substring(0,
								cx < cxm ? cx : cxm);
						String s2 = ((String) msg.get(cy))
								.substring(cx < cxm ? cxm : cx);
						cx = cxm = s1.length();
						msg.set(cy, s1 + s2);
						return;
					}
					// 글자를 다 지웠을 경우
					if (cx == 0) {
						if (cy != 0) {
							this.deleteline();
						}
						return;
					}

					// When the cursor follows a code pair, the pair is removed first and the
					// character before it is then handled below.
					if (cx >= 3) {
						if (((String) msg.get(cy)).charAt(cx - 2) == '§') {
							back(2);
							cx -= 2;
							cxm -= 2;
						}
					}

					// 커서 앞 글자 이전 : 커서 이후
					String s1 = ((String) msg.get(cy)).substring(0, cx - 1);
					String s2 = ((String) msg.get(cy)).substring(cx);
					// Right after another backspace the whole character goes; otherwise a space
					// from LootGame.lk.back removes it and any other result replaces it.
					if (LootGame.lk.hasback) {
						back(1);
					} else {
						char imc = LootGame.lk.back(((String) msg.get(cy))
								.charAt(cx - 1));
						setmsg(imc == ' ' ? s1 + s2 : s1 + imc + s2);
					}
					cx = cxm = ((String) msg.get(cy)).length() - s2.length();
					LootGame.lk.hasback = true;
					return;
				}

				// Accepted input is composed onto the text before the cursor; characters for which
				// isEnglish is true are not inserted.
				if (LootGame.lk.isallow(par1, true)) {
					String v1 = ((String) msg.get(cy)).substring(0, cx), v2 = ((String) msg
							.get(cy)).substring(cx);
					setmsg(LootGame.lk.appendKorean(v1,
							LootGame.lk.toKeyKorean(par2, par1)) + v2);
					cx = cxm = ((String) msg.get(cy)).length() - v2.length();
					LootGame.lk.hasback = false;
				} else if (LootGame.lk.isEnglish(par1)) {
					LootGame.lk.hasback = false;
				} else {
					this.typed(par1, par2);
					LootGame.lk.hasback = false;
				}
			} else {
				this.typed(par1, par2);
				LootGame.lk.hasback = false;
			}
		} else {
			this.typed(par1, par2);
		}

		super.keyTyped(par1, par2);
	}

	public void typed(char par1, int par2) {
		// 글자지우기
		if (par2 == Keyboard.KEY_BACK) {
			if (cx != cxm) {
				// 선택 영역 앞 : 선택 영역 뒤
				String s1 = ((String) msg.get(cy)).substring(0,
						cx < cxm ? cx : cxm);
				String s2 = ((String) msg.get(cy)).substring(cx < cxm ? cxm
						: cx);
				cx = cxm = s1.length();
				msg.set(cy, s1 + s2);
				return;
			}
			// 글자를 다 지웠을 경우
			if (cx == 0) {
				if (cy != 0) {
					this.deleteline();
				}
				return;
			}
			// The same character then still reaches TextFilter.isAllowed below.
			this.back(1);
			cx--;
			cxm--;
		}
		// 글자 입력
		if (TextFilter.isAllowed(par1)) {
			this.addmsg(par1);
		} else {
			return;
		}

	}

	/**
	 * Draws the current page in a 20-pixel panel from height - 113, one candidate every 11 pixels,
	 * labelled with its picking digit; '\0' entries leave their row blank.
	 */
	private void drawhanja() {

		int sx, sy;
		// 사각형 여백
		int yp = 2;
		// ux는 넓이
		int ux = 20;
		sx = yp;
		sy = height - 12 * 9 - 5;

		// 바탕 그리기
		drawRect(sx, sy, sx + ux, height - 14, 0xaaffffff);
		// Stops at the last candidate, so a short last page draws only what it holds.
		for (int i = 0; i < 9; i++) {
			if (LootGame.lm.nowhanja.length <= i + (LootGame.lk.hanjapage * 9))
				break;
			if (LootGame.lm.nowhanja[i + (LootGame.lk.hanjapage * 9)] != '\0') {
				this.fontRenderer.drawString(
						(i + 1) + " "
								+ LootGame.lm.nowhanja[i
										+ (LootGame.lk.hanjapage * 9)],
						sx + 2, sy + i * 11 + 2, -16777216);
			}
		}
	}

	@Override
	protected void mouseClicked(int par1, int par2, int par3) {
		// 모두 지우기 버튼 클릭
		if (par1 >= this.width - 39 && par2 >= this.height - 21
				&& par1 <= this.width + 1 && par2 <= this.height - 11) {
			// Matches the clear button's outer rectangle; saving at once empties the memo file
			// too.
			cx = 0;
			cy = 0;
			cxm = 0;
			scroll = 0;
			/* 글줄 부분 모두 지우기 */
			msg.clear();
			msg.add("");
			savememo();
			return;
		}

		// The clicked line is y / 12 plus scroll, clamped so clicks below the text pick the last
		// line.
		int cl = par2 / 12;
		cy = cl + scroll > msg.size() - 1 ? msg.size() - 1 : cl + scroll;

		// The column counts the characters, format codes included, that fit within the click's x.
		cx = cxm = fontRenderer.trimStringToWidth((String) msg.get(cy), par1)
				.length();

		cd = true;
		super.mouseClicked(par1, par2, par3);
	}

	@Override
	protected void mouseMovedOrUp(int par1, int par2, int par3) {
		// 클릭 중지
		if (par3 == 0) {
			cd = false;
		}
		// Only cxm moves while dragging, and only on line cy, so a selection stays on one line.
		if (par3 == -1 && cd) {
			// mouse1을 누르며 드래그 중일 때
			cxm = fontRenderer.trimStringToWidth((String) msg.get(cy), par1)
					.length();
		}
		super.mouseMovedOrUp(par1, par2, par3);
	}

	public void savememo() {
		try {
			// Each line follows a '♬' marker with no line breaks, so ["ab", ""] becomes "♬ab♬".
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(
					Minecraft.getMinecraftDir(), "/memo.txt")));
			// 메모 내용 저장
			for (int i = 0; i < msg.size(); i++) {
				bw.write("♬" + msg.get(i));
			}
			bw.close();
		} catch (IOException e) {
			System.out.println("lk - IOException");
		}
	}

	public void loadmemo() {
		// 메모 불러오기
		// 멤버변수
		// msg
		try {
			BufferedReader br = new BufferedReader(new FileReader(new File(
					Minecraft.getMinecraftDir(), "/memo.txt")));
			String s = "";
			int i = 0;
			while ((i = br.read()) != -1) {
				s += (char) i;
			}
			br.close();
			// "♬ab♬cd" splits to ["", "ab", "cd"], so lines start at index 1; String.split drops
			// trailing empty strings.
			String[] sl = s.split("♬");
			// With no saved line, including a missing file, msg keeps its single empty line.
			if (sl.length > 1) {
				msg.clear();
			}
			for (i = 1; i < sl.length; i++) {
				msg.add(sl[i]);
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			System.out.println("lk - IOException");
		}
	}
}
