package unnamed;

final class BuyItemTask implements Action {
    private int itemId;
    private int amount;

    public BuyItemTask(int itemId, int amount) {
        this.itemId = itemId;
        this.amount = amount;
    }

    public final void execute() {
        int count = this.amount;
        // -1 means the amount is read from the current input; one that is not a number counts as 0
        if (count == -1) {
            count = MenuBuilder.getCurrentCount();
        }

        // Only 1 to 99 is accepted, so the byte cast below cannot overflow.
        if (count > 0 && count < 100) {
            // Item 31 is the only one bought with 2 as the last argument.
            if (this.itemId == 31) {
                SaveStore.getInstance().buyItem((short) this.itemId, (byte) count, 2);
            } else {
                SaveStore.getInstance().buyItem((short) this.itemId, (byte) count, 1);
            }
        } else {
            main.Game.alert(Messages.buyAmountTexts[1]);
        }

    }
}
