package unnamed;

/**
 * Buys (kind 1) or sells (kind 2) one animal.
 */
public final class Shop {
    private static Shop instance;

    public static Shop get() {
        if (instance == null) {
            instance = new Shop();
        }
        return instance;
    }

    /** Kind 1 buys one of the animal's type, kind 2 sells the animal with that index. */
    public void buy(int id, int kind) {
        // Always a count of 1; the kind decides buy or sell.
        SaveStore.getInstance().trade(kind, id, 1);
    }
}
