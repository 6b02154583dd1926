package unnamed;

/**
 * The last farm the server sent, as received; SaveGameAction keeps it on the phone.
 */
public final class Cache {
    /**
     * Null until a farm is stored.
     */
    public static byte[] data;
}
