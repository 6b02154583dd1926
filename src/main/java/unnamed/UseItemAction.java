/*
 * Selects the Mode item at this index, unless the current player's state is 2, in which case it
 * does nothing.
 */
package unnamed;

import main.GameMidlet;

final class UseItemAction implements Action {
    private final int itemIndex;

    UseItemAction(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public final void execute() {
        if (GameMidlet.player.state != 2) {
            Mode.select(Mode.itemList[this.itemIndex]);
        }

    }
}
