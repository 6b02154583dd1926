/*
 * Shows a centred text panel over the farm: load stores the table in the static pending field,
 * splits the message into lines and makes the panel the active screen; any release clears the
 * active screen and Game.loader.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * A text page over the farm: a title and its lines, with the table of values it was loaded with;
 * any soft key closes it.
 */
public final class Loader extends BaseWidget {
    public static Hashtable pending;
    private static Loader instance;
    private String title = "";
    private Vector lines = new Vector();
    public byte flag;

    public static Loader getInstance() {
        if (instance == null) {
            instance = new Loader();
        }
        return instance;
    }

    public void load(Hashtable table, String title, String message, byte flag) {
        pending = table;
        this.title = title;
        this.lines = SequenceUtil.splitLines(message);
        this.flag = flag;
        this.cancelButton = new Button(Resources.closeText, 0);
        Game.activeScreen = this;
    }

    public void onPointerReleased(int argument, int param) {
        Game.activeScreen = null;
        Game.loader = null;
    }

    public void paint(Graphics g) {
        // The panel grows with the line count: three lines give titleHeight plus three line
        // heights plus 16, and y centres it on the screen.
        int h = Popup.titleHeight + this.lines.size() * GameScreen.lineHeight + 16;
        int y = (Game.screenHeight - h) / 2;
        Game.theme.drawPanel(g, 6, y, Game.screenWidth - 12, h);
        Game.headerFont.drawString(g, this.title, Game.screenWidth / 2, y + 6, 2);
        for (int i = 0; i < this.lines.size(); i++) {
            Game.listFont.drawString(g, (String) this.lines.elementAt(i), 14, y + Popup.titleHeight + 8 + i * GameScreen.lineHeight, 0);
        }
        // Runs after the panel and text, so the base widget's drawing lands on top.
        super.paint(g);
    }
}
