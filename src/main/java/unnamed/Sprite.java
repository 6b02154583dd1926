package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A strip (or grid) of equal frames cut from one image, frames counted left to right, then down.
 */
public final class Sprite {
    private final Image image;
    private final int columns;
    private final int count;
    /** Frame size. */
    public int width;
    public int height;

    private Sprite(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.width = frameWidth;
        this.height = frameHeight;
        // Whole frames only: a 50-pixel-wide image cut in 16-pixel frames gives 3 columns, and the
        // last 2 pixels are never drawn.
        this.columns = image.getWidth() / frameWidth;
        this.count = this.columns * (image.getHeight() / frameHeight);
    }

    /**
     * Loads name + ".png" from the open ImageBundle. When it is missing, unreadable or smaller than
     * one frame, the sprite is one transparent frame.
     */
    public static Sprite load(String name, int frameWidth, int frameHeight) {
        Image image = null;
        try {
            image = ImageBundle.loadImage(name);
        } catch (RuntimeException e) {
            image = null;
        }
        // An all-zero ARGB array with alpha on gives a fully transparent frame, so every sprite
        // has at least one frame to draw.
        if (image == null || image.getWidth() < frameWidth || image.getHeight() < frameHeight) {
            image = Image.createRGBImage(new int[frameWidth * frameHeight], frameWidth, frameHeight, true);
        }
        return new Sprite(image, frameWidth, frameHeight);
    }

    /** Draws the frame (clamped to the frame count) with its top-left corner at x, y. */
    public final void draw(int frame, int x, int y, int transform, Graphics g) {
        drawAnchored(frame, x, y, transform, Graphics.TOP | Graphics.LEFT, g);
    }

    public final void drawAnchored(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // Out-of-range frames draw the last or first frame rather than failing.
        if (frame >= this.count) frame = this.count - 1;
        if (frame < 0) frame = 0;
        // Frame 5 of a 3-column sheet is column 2, row 1.
        g.drawRegion(this.image, frame % this.columns * this.width, frame / this.columns * this.height,
                this.width, this.height, transform, x, y, anchor);
    }
}
