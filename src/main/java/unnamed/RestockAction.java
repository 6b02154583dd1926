/*
 * Buys the item in an amount of 99 minus Growth.progress for that item; a progress of 40 gives an
 * amount of 59.
 */
package unnamed;

final class RestockAction implements Action {
    private int itemId;

    public RestockAction(int itemId) {
        this.itemId = itemId;
    }

    public final void execute() {
        SaveStore store = SaveStore.getInstance();
        store.buyItem((short) this.itemId, (byte) (99 - Growth.progress(this.itemId)), 1);
    }
}
