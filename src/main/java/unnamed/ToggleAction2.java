package unnamed;

import main.Game;

/**
 * Mua điểm: asks how many points to buy (item 31, paid with option 2); true buys one at once.
 */
final class ToggleAction2 implements Action {
    private final boolean direct;

    ToggleAction2(boolean direct) {
        this.direct = direct;
    }

    public final void execute() {
        if (this.direct) {
            new BuyItemTask(31, 1).execute();
        } else {
            // Count -1 goes with the screen that asks the amount; direct mode fixes it at one.
            MenuBuilder.pushScreen(TextResources.purchaseStatusTexts[0], new BuyItemTask(31, -1));
        }
    }
}
