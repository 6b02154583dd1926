package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A frame animation: parts cut from one image, frames that place parts, and the order the frames
 * play in.
 */
public final class Animation {
    public Image image;
    public AnimationFrame[] frames;
    /**
     * Held in bytes, so a sequence step can hold a value up to 127 at most.
     */
    public byte[] sequence;
    public FramePart[] parts;

    /**
     * The arrays are stored as given, not copied.
     */
    Animation(Image image, FramePart[] parts, AnimationFrame[] frames, byte[] sequence) {
        this.image = image;
        this.parts = parts;
        this.frames = frames;
        this.sequence = sequence;
    }
}
