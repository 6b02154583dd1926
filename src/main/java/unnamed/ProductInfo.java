package unnamed;

/**
 * A product the shop sells: its item id and the option the purchase is sent with.
 */
public final class ProductInfo {
    public int itemId;
    /**
     * Sent as an int after the count in a BUY message.
     */
    public int option;

    public ProductInfo(int itemId, int option) {
        this.itemId = itemId;
        this.option = option;
    }
}
