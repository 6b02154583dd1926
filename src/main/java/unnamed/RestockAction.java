package unnamed;

final class RestockAction {
    private int itemId;

    public RestockAction(int itemId) {
        this.itemId = itemId;
    }

    public final void run() {
        SaveStore store = SaveStore.get();
        store.sendAction((short) this.itemId, (byte) (99 - Growth.progress(this.itemId)), 1);
    }
}
