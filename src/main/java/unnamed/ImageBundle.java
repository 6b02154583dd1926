package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Resource layout: a count byte, then per entry a length-prefixed XOR-encoded name and an unsigned
 * short size, then all entry data as one XOR-encoded block.
 */
public final class ImageBundle
{
    static ImageBundle instance;
    private String[] names;
    private int[] offsets;
    private int[] lengths;
    private byte[] data;
    private int count;
    private int position;
    private String path;
    // XOR key for the bundle data (placeholder)
    private byte[] key = { 80, 76, 65, 67, 69, 72, 79, 76, 68, 69, 82 };
    private int keyLength = this.key.length;
    private DataInputStream input;
    
    public ImageBundle() {
    }
    
    /**
     * Needs load to have run first; instance is null afterwards.
     */
    public static void dispose() {
        ImageBundle.instance.close();
        ImageBundle.instance = null;
        System.gc();
    }
    
    public ImageBundle(final String s) {
        int n = 0;
        int n2 = 0;
        this.path = s;
        this.position = 0;
        this.input = new DataInputStream(this.getClass().getResourceAsStream(this.path));
        try {
            this.count = this.input.readUnsignedByte();
            ++this.position;
            this.names = new String[this.count];
            this.offsets = new int[this.count];
            this.lengths = new int[this.count];
            for (int i = 0; i < this.count; ++i) {
                final byte[] array = new byte[this.input.readByte()];
                this.input.read(array);
                this.decrypt(array);
                this.names[i] = new String(array);
                // Offsets are running totals of sizes; sizes 10 and 20 give offsets 0 and 10.
                this.offsets[i] = n;
                this.lengths[i] = this.input.readUnsignedShort();
                n += this.lengths[i];
                n2 += this.lengths[i];
                this.position += array.length + 3;
            }
            this.data = new byte[n2];
            this.input.readFully(this.data);
            this.decrypt(this.data);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        this.close();
    }
    
    public static Image loadImage(final String s) {
        // The .png suffix is appended; an unknown name returns null.
        return ImageBundle.instance.findImage(s + ".png");
    }
    
    public static void load(final String s) {
        ImageBundle.instance = new ImageBundle(Resources.getBasePath() + s);
    }
    
    /**
     * The key index restarts at 0 for each array, so every name and the data block decode on their
     * own; applying it twice restores the input.
     */
    private void decrypt(final byte[] array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            array[i] ^= this.key[i % this.keyLength];
        }
    }
    
    private void close() {
        try {
            if (this.input != null) {
                this.input.close();
            }
        }
        catch (IOException ex) {}
    }
    
    private Image findImage(final String s) {
        for (int i = 0; i < this.count; ++i) {
            if (this.names[i].compareTo(s) == 0) {
                return Image.createImage(this.data, this.offsets[i], this.lengths[i]);
            }
        }
        return null;
    }
    
    /**
     * Returns a copy of the named entry, or null when absent.
     */
    public final byte[] readBytes(final String s) {
        for (int i = 0; i < this.count; ++i) {
            if (this.names[i].compareTo(s) == 0) {
                final byte[] array = new byte[this.lengths[i]];
                System.arraycopy(this.data, this.offsets[i], array, 0, this.lengths[i]);
                return array;
            }
        }
        return null;
    }
}
