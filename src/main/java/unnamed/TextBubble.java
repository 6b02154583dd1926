package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * A speech bubble over an animal, shown for a number of ticks. Type 0 is a status bubble.
 */
public final class TextBubble {
    public int ticks;
    public final String text;
    public final byte type;
    public int x;
    public int y;

    public TextBubble(int ticks, String text, byte type) {
        this.ticks = ticks;
        this.text = text;
        this.type = type;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Counts down; false once the bubble has run out. */
    public boolean update() {
        // Decrements first: a bubble made with 3 ticks survives two updates and ends on the third;
        // 1 or less ends at the first.
        return --this.ticks > 0;
    }

    public void paint(Graphics g) {
        // The lines and their widths are worked out again on every paint.
        java.util.Vector lines = SequenceUtil.splitLines(this.text);
        int w = 0;
        for (int i = 0; i < lines.size(); i++) {
            w = Math.max(w, Game.font.stringWidth((String) lines.elementAt(i)));
        }
        int h = lines.size() * Game.font.height + 4;
        g.setColor(this.type == 0 ? 0xFFFFFF : 0xFFF0A0);
        // 4 pixels of padding each side, and the bottom edge sits at y, so the bubble rises above
        // its point.
        g.fillRoundRect(this.x - w / 2 - 4, this.y - h, w + 8, h, 6, 6);
        g.setColor(0);
        g.drawRoundRect(this.x - w / 2 - 4, this.y - h, w + 8, h, 6, 6);
        for (int i = 0; i < lines.size(); i++) {
            Game.font.drawString(g, (String) lines.elementAt(i), this.x, this.y - h + 2 + i * Game.font.height, 2);
        }
    }
}
