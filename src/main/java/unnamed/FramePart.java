package unnamed;

/**
 * A rectangle of an animation's image, in unscaled units, found by id.
 */
public final class FramePart {
    public byte id;
    public short srcX;
    public short srcY;
    public short width;
    public short height;

    FramePart(int id, int srcX, int srcY, int width, int height) {
        // Values are narrowed: the id must fit a byte and the rest a short, or they wrap (200
        // becomes -56 as a byte).
        this.id = (byte) id;
        this.srcX = (short) srcX;
        this.srcY = (short) srcY;
        this.width = (short) width;
        this.height = (short) height;
    }
}
