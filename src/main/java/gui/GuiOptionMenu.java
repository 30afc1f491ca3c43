package gui;

import apis.LootGame;

import unnamed.FontRenderer;
import unnamed.GuiScreen;
import unnamed.ScaledResolution;

public class GuiOptionMenu extends GuiScreen {
	ScaledResolution resolution; // 해상도
	/**
	 * Screen centre in scaled pixels, recomputed on every initGui so resizes move the buttons.
	 */
	int cx;
	int cy;

	@Override
	public void initGui() {
		resolution = new ScaledResolution(mc.gameSettings, mc.displayWidth,
				mc.displayHeight);
		cx = resolution.getScaledWidth() / 2;
		cy = resolution.getScaledHeight() / 2;
	}

	@Override
	public void drawScreen(int par1, int par2, float par3) {
		drawDefaultBackground(); // 폰트설정탭
		// 구간 (-40 -10)
		drawRect(cx - 55, cy - 40, cx + 55, cy - 10, -16777216);
		// 메모탭
		drawRect(cx - 55, cy + 10, cx + 55, cy + 40, -16777216);

		fontRenderer.drawString("폰트 설정", cx
				- fontRenderer.getStringWidth("폰트 설정") / 2, cy - 30, -1);

		fontRenderer.drawString("메모", cx
				- fontRenderer.getStringWidth("메모") / 2, cy + 20, -1);

		fontRenderer.drawString("아이디어 보내기", 0, 0, -1);

		fontRenderer.drawString("설정 파일 초기화", 0, 9, -1);

		fontRenderer.drawString("채팅 설정", 0, 18, -1);
	}

	@Override
	protected void mouseClicked(int par1, int par2, int par3) {
		// par1 = x, par2 = y, par3 = 입력 키
		// 0 : 왼쪽, 1 : 오른쪽, 2 : wheel
		if (par3 == 0) {
			if (par1 >= cx - 55 && par1 <= cx + 55 && par2 >= cy - 40
					&& par2 <= cy - 10) {
				// The font list opens only when the renderer class has this field. Without it, the
				// click does nothing.
				if (LootGame.lm.isexistField(FontRenderer.class, "betterFontsEnabled")) {
					mc.displayGuiScreen(new GuiFontlist(this));
				}
			}
			if (par1 >= cx - 55 && par1 <= cx + 55 && par2 >= cy + 10
					&& par2 <= cy + 40) {
				mc.displayGuiScreen(new GuiMemo());
			}
			// Hit area for the text at (0,0). It covers one font height, matching the draw
			// position.
			if (par1 < fontRenderer.getStringWidth("아이디어 보내기") + 1
					&& par2 < fontRenderer.FONT_HEIGHT) {
				mc.displayGuiScreen(new GuisendIdea());
			}

			// The second link is drawn at y=9. Its hit range excludes y equal to FONT_HEIGHT, and
			// uses a strict upper bound.
			if (par1 < fontRenderer.getStringWidth("설정 파일 초기화") + 1
					&& par2 > fontRenderer.FONT_HEIGHT
					&& par2 < fontRenderer.FONT_HEIGHT + 9) {
				// Restores defaults and writes them to disk immediately.
				LootGame.lm.setdf();
				LootGame.lm.configsave();
			}

			// The third link, drawn at y=18, opens the chat settings.
			if (par1 < fontRenderer.getStringWidth("채팅 설정") + 1
					&& par2 > fontRenderer.FONT_HEIGHT * 2
					&& par2 < fontRenderer.FONT_HEIGHT * 2 + 9) {
				mc.displayGuiScreen(new GuiConfig());
			}

		}
	}

	public void onItemSelected(int i, String s) {
	}
}
