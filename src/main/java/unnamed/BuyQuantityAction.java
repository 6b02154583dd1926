package unnamed;

import main.Game;

final class BuyQuantityAction implements Action {
    private int itemId;
    private int quantity;
    private int option;

    public BuyQuantityAction(int selectedItemId, int menuOption)
    {
        this.itemId = selectedItemId;
        // Quantity stays -1, so the count always comes from the current input.
        this.quantity = -1;
        this.option = menuOption;
    }

    public final void execute()
    {
        int qty = this.quantity == -1 ? MenuBuilder.getCurrentCount() : this.quantity;
        // Only 1 to 99 is accepted, which keeps the cast to byte lossless; non-numeric input
        // counts as 0.
        if(qty > 0 &&  qty < 100)
            SaveStore.getInstance().buyItem((short)this.itemId, (byte)qty, this.option);
        else Game.showStatus("S\u1ed1 l\u1ea7n mua kh\u00f4ng \u0111\u00fang");
    }
}
