package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A game font: the phone's small font drawn in one colour.
 */
public final class Font {
    private final javax.microedition.lcdui.Font face;
    private final int color;
    public final int height;

    public Font(int color, int style) {
        this.color = color;
        // Every game font is the system face at small size; only style and colour differ.
        this.face = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM, style,
                javax.microedition.lcdui.Font.SIZE_SMALL);
        this.height = this.face.getHeight();
    }

    /**
     * Anchor 0 is top-left, 2 centres the text on x (its top at y); other values are Graphics
     * anchors.
     */
    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        // 0 and 2 are shorthands; 2 is VCENTER in Graphics, which drawString does not accept for
        // text.
        if (anchor == 0) {
            anchor = Graphics.TOP | Graphics.LEFT;
        } else if (anchor == 2) {
            anchor = Graphics.TOP | Graphics.HCENTER;
        }
        // Font and colour are set on each call because the Graphics is shared with other drawing.
        g.setFont(this.face);
        g.setColor(this.color);
        g.drawString(text, x, y, anchor);
    }

    public int stringWidth(String text) {
        return this.face.stringWidth(text);
    }
}
