package unnamed;

/**
 * How far an item's stock has grown: the count the farm holds of it.
 */
public final class Growth {
    public static int progress(int itemId) {
        // Progress is read straight from the stored count, with no state of its own.
        return SequenceUtil.findCount(itemId);
    }
}
