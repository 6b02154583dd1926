/*
 * Reads a bundle of named entries in one pass, undoing an XOR over names and contents, and returns
 * entries as Images or byte copies. load sets the shared instance that loadImage reads and dispose
 * closes and clears it, so load must run before either. The constructor reads the whole stream and
 * then closes it, so lookups work only on memory.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageBundle
{
    static ImageBundle instance;
    private String[] names;
    /**
     * Start of each entry in data; entries lie back to back in header order.
     */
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
    
    public static void dispose() {
        ImageBundle.instance.close();
        ImageBundle.instance = null;
        System.gc();
    }
    
    public ImageBundle(final String path) {
        int offset = 0;
        int total = 0;
        this.path = path;
        this.position = 0;
        this.input = new DataInputStream(this.getClass().getResourceAsStream(this.path));
        try {
            // Header is an unsigned count byte, then per entry a signed length byte, that many
            // XORed name bytes and an unsigned 16-bit data length; one data block follows.
            // Example: lengths 100 and 40 give offsets 0 and 100 and a total of 140.
            this.count = this.input.readUnsignedByte();
            ++this.position;
            this.names = new String[this.count];
            this.offsets = new int[this.count];
            this.lengths = new int[this.count];
            for (int i = 0; i < this.count; ++i) {
                final byte[] name = new byte[this.input.readByte()];
                this.input.read(name);
                this.decrypt(name);
                this.names[i] = new String(name);
                this.offsets[i] = offset;
                this.lengths[i] = this.input.readUnsignedShort();
                offset += this.lengths[i];
                total += this.lengths[i];
                this.position += name.length + 3;
            }
            this.data = new byte[total];
            this.input.readFully(this.data);
            // The whole block is XORed as one run from the first key byte, while each name
            // restarts the key on its own.
            this.decrypt(this.data);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        this.close();
    }
    
    public static Image loadImage(final String name) {
        return ImageBundle.instance.findImage(name + ".png");
    }
    
    public static void load(final String name) {
        ImageBundle.instance = new ImageBundle(Resources.getBasePath() + name);
    }
    
    /**
     * XORs in place, cycling the key by index; running it twice gives back the input.
     */
    private void decrypt(final byte[] bytes) {
        for (int length = bytes.length, i = 0; i < length; ++i) {
            bytes[i] ^= this.key[i % this.keyLength];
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
    
    /**
     * Linear search by exact name; it returns null when absent.
     */
    private Image findImage(final String name) {
        for (int i = 0; i < this.count; ++i) {
            if (this.names[i].compareTo(name) == 0) {
                return Image.createImage(this.data, this.offsets[i], this.lengths[i]);
            }
        }
        return null;
    }
    
    /**
     * Returns a new copy, so callers cannot change the shared data. The name is matched as given,
     * with no extension added, and null comes back when it is absent.
     */
    public final byte[] readBytes(final String name) {
        for (int i = 0; i < this.count; ++i) {
            if (this.names[i].compareTo(name) == 0) {
                final byte[] copy = new byte[this.lengths[i]];
                System.arraycopy(this.data, this.offsets[i], copy, 0, this.lengths[i]);
                return copy;
            }
        }
        return null;
    }
}
