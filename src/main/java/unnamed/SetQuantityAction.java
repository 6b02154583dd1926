/*
 * Parses the player's input into owner.value and refreshes the owner.
 */
package unnamed;

import main.Game;

final class SetQuantityAction implements Action {
    SetQuantityAction(SaveSlot saveslot) {
        this.owner = saveslot;
    }

    public final void execute() {
        try {
            owner.value = Integer.parseInt(Game.player.inputField.getText());
        } catch (Exception e) {
            return;
        }
        owner.refresh();
    }

    private SaveSlot owner;
}
