package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * Shared list dialog. Closing it drops the instance, so the next getInstance starts empty.
 */
public final class ListMenu extends Dialog {

	/** Singleton instance */
	private static ListMenu instance = null;

	public String pendingText = "";

	/** For draw list contents */
	public Vector items;

	/** For draw list contents */
	public int topY = 0;

	/** For draw list contents */
	public int panelWidth;

	/** For draw list contents */
	public int panelHeight;

	/** For draw list contents */
	public int panelX;

	public int extraSpace;

	/****************************************
	 * Constructor
	 ****************************************/
	public ListMenu() 
	{
		commandButton = new Button(Resources.closeText, 0);
	}

	/**
	 * Returns the shared instance, creating it on first use.
	 */
	public static ListMenu getInstance() 
	{
		if (instance == null) 
			instance = new ListMenu();
		return instance;
	}

	public final void onShow() 
	{
	}

	public final void activate() 
	{
		// Becomes the current dialog only when there is at least one item.
		if (items != null && items.size() > 0)
			Game.currentDialog = this;
	}

	public final void onCommand(int cmd) 
	{
		switch (cmd) {
		case 0:
			Game.closeMenu();
			instance = null;
			break;
		}
	}

	public final void render(Graphics g) 
	{
		Game.panelFrame.draw(g, panelX,  topY, panelWidth,  panelHeight, 0); 
		// Rows start under the title, and the whole list shifts with GameScreen.panelPadding.
		int y = topY + Popup.titleHeight  + (5 + GameScreen.panelPadding - GameScreen.lineHeight/2);
		for (int i = 0; i < items.size(); i ++) {
			String text = (String) items.elementAt(i);
			// Items must be non-empty. A leading "0" marks a centred header, drawn without the
			// "0"; other items are left-aligned 15 in.
			if (text.substring(0, 1).equals("0")) {
				Game.headerFont.drawString(g, text.substring(1),
						panelX + panelWidth/2, y +3 + GameScreen.lineHeight/2 - GameScreen.fontHeight/2, 2);
			} else {
				Game.listFont.drawString(g, text,
						panelX + 15, y +3, 0);
			}
			y+= GameScreen.lineHeight;
		}
		super.render(g);
	}
}
