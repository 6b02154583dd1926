package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A record store record being read or written as a data stream.
 */
public final class RecordBuffer {
    /**
     * Not part of toBytes; writers put their kind into the stream themselves.
     */
    public final byte type;
    private DataInputStream in;
    private ByteArrayOutputStream bytes;
    private DataOutputStream out;

    /** An empty record to write. */
    public RecordBuffer(byte type) {
        this.type = type;
        this.bytes = new ByteArrayOutputStream();
        this.out = new DataOutputStream(this.bytes);
    }

    /** A record to read. */
    public RecordBuffer(byte type, byte[] data) {
        this.type = type;
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public DataInputStream input() {
        // null for a buffer made to write.
        return this.in;
    }

    public DataOutputStream output() {
        return this.out;
    }

    public byte[] toBytes() {
        // Needs a buffer made to write; bytes is null on one made to read.
        return this.bytes.toByteArray();
    }
}
