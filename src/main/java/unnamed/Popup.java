package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * The look of panels: the frame of menus and dialogs, the row highlight and panel text.
 * current is the dialog shown in the panel.
 */
public final class Popup {
    public static int titleHeight = 20;
    public Dialog current;

    /** Style 0 is the framed panel, any other the flat one. */
    public void draw(Graphics g, int x, int y, int w, int h, int style) {
        if (style == 0) {
            drawPanel(g, x, y, w, h);
        } else {
            drawPanelFlat(g, x, y, w, h);
        }
    }

    public void drawPanel(Graphics g, int x, int y, int w, int h) {
        // The fill goes first so the border drawn after it stays on top.
        drawPanelFlat(g, x, y, w, h);
        g.setColor(0x6B4423);
        // Two outlines one pixel apart make a two-pixel border; w - 1 keeps the stroke inside the
        // filled area.
        g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
        g.drawRoundRect(x + 1, y + 1, w - 3, h - 3, 8, 8);
    }

    public void drawPanelFlat(Graphics g, int x, int y, int w, int h) {
        g.setColor(0xFFF4D6);
        g.fillRoundRect(x, y, w, h, 8, 8);
    }

    public void drawHighlight(Graphics g, int y, int w, int h) {
        g.setColor(0xF7C948);
        // Starts at x 0, so the highlight spans from the left edge whatever the panel's x is.
        g.fillRect(0, y, w, h);
    }

    public void drawText(Graphics g, String text, int x, int y, int anchor) {
        Game.listFont.drawString(g, text, x, y, anchor);
    }
}
