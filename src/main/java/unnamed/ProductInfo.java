package unnamed;

/**
 * A product the shop sells: its item id and the option the purchase is sent with.
 */
public final class ProductInfo {
    public int itemId;
    public int quantity;

    public ProductInfo(int itemId, int quantity) {
        this.itemId = itemId;
        this.quantity = quantity;
    }
}
