package unnamed;

/**
 * A checked text with its hash; expiry is the game time until which it holds.
 */
public final class Record {
    public String text;
    public int value;
    /**
     * The constructor leaves it 0 until it is assigned.
     */
    public int expiry;

    public Record(String text, int value) {
        this.text = text;
        this.value = value;
    }
}
