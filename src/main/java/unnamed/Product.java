package unnamed;

/**
 * A usable product of the shop's first tab; stock[0] is what the farm holds, state 1 while it is
 * in use.
 */
public final class Product {
    public int id;
    public String name;
    /**
     * Lowered by one as soon as a use from stock (mode 1) is sent.
     */
    public int[] stock = new int[1];
    public int state;
    public int price;
}
