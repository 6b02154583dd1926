package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image with its size. The placeholder art is a box in one colour with a darker frame;
 * status -1 marks a missing image (no picture, size 0).
 */
public final class ImageEntry {
    public Image image;
    public short width;
    public short height;
    /** 0 ok, -1 missing. */
    public int status;

    /** A missing image. */
    ImageEntry() {
        // Width and height stay 0, so a missing image takes no space.
        this.status = -1;
    }

    /** A size without a picture of its own (the animal kinds, drawn by Animal.draw). */
    ImageEntry(int width, int height) {
        this.width = (short) width;
        this.height = (short) height;
    }

    /** A w x h placeholder box in the given colour. */
    ImageEntry(int color, int width, int height) {
        this(width, height);
        // A mutable image, so the box can be drawn into it.
        this.image = Image.createImage(width, height);
        Graphics g = this.image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(Sprites.darker(color));
        // width - 1 keeps the frame's right and bottom edges inside the image.
        g.drawRect(0, 0, width - 1, height - 1);
    }
}
