package unnamed;

/**
 * Shows Mode's info view under a fixed title for the stored item id.
 */
final class ShowFoodInfoAction implements Action {

    public ShowFoodInfoAction(int itemId) {
        this.itemId = itemId;
    }

    public final void execute() {
        Mode.getInstance().showInfo("Thức ăn", itemId);
    }

    private int itemId;
}
