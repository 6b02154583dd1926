package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Marks the selected cell of an icon strip.
 */
public final class Highlighter {
    public static void draw(Graphics g, int x, int y, int w, int h) {
        g.setColor(0xF7C948);
        g.fillRoundRect(x + 1, y + 1, w - 2, h - 2, 6, 6);
        g.setColor(0xD00000);
        // Width w - 3 outlines w - 2 pixels, exactly the filled area.
        g.drawRoundRect(x + 1, y + 1, w - 3, h - 3, 6, 6);
    }
}
