package unnamed;

/**
 * An item of the farm's storage: seeds, fertilizer, food, medicine, crops and products.
 */
public final class ItemInfo {
    public static final int SEED = 0;
    public static final int FERTILIZER = 1;
    public static final int TONIC = 7;
    public static final int CROP = 10;
    public static final int PRODUCT = 11;
    public int id;
    public int kind;
    public String name;
    public int count;
    /**
     * A single price slot; Mode.showInfo reads prices[0].
     */
    public int[] prices = new int[1];
}
