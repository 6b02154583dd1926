package unnamed;

/**
 * Plain data holder; SaveSlotAction passes its kind to SaveManager.
 */
public final class SaveRecord {
    public byte kind;
    public String label;
}
