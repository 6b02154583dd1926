/*
 * Saves the owner's slot with the player's input text, then closes the menu.
 */
package unnamed;

import main.Game;

final class SaveLevelAction implements Action {
    public final void execute() {
        // The byte cast keeps only the low 8 bits of value, so 300 becomes 44.
        SaveManager.getInstance().save(owner.slotId, (byte) owner.value, Game.player.inputField.getText());
        Game.closeMenu();
    }

    SaveLevelAction(SaveSlot saveslot) {
        this.owner = saveslot;
    }


    private SaveSlot owner;

}
