/* Stand-in for the host's link prompt: asks, and answers its parent's confirmClicked(yes or no, id). */
package unnamed;

public class ConfirmLinkScreen extends GuiScreen {
	private final GuiScreen parent;
	private final String url;
	private final int id;

	public ConfirmLinkScreen(GuiScreen parent, String url, int id) {
		this.parent = parent;
		this.url = url;
		this.id = id;
	}

	@Override
	public void initGui() {
		// Labels and prompt are fixed English here; the game takes them from its translations.
		buttonList.add(new GuiButton(0, width / 2 - 155, height / 6 + 96, 150, 20, "Yes"));
		buttonList.add(new GuiButton(1, width / 2 + 5, height / 6 + 96, 150, 20, "No"));
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		drawCenteredString(fontRenderer, "Open this link?", width / 2, 70, -1);
		drawCenteredString(fontRenderer, url, width / 2, 90, -1);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		parent.confirmClicked(button.id == 0, id);
	}
}
