package unnamed;

/**
 * A save slot shown as a list, with the selected record.
 */
public final class SlotSave extends SaveSlot {
    /** The row height of every menu list. */
    public static int rowHeight = 20;
    /**
     * Index of the selected record within this slot's list.
     */
    public int selectedIndex;

    public SlotSave(int slotId) {
        super(slotId);
    }
}
