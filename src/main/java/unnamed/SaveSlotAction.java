/*
 * Saves the owner's slot using the kind of its selected record and the player's input text, then
 * closes the menu.
 */
package unnamed;

import main.Game;

final class SaveSlotAction implements Action {

    SaveSlotAction(SaveSlot saveslot) {
        this.owner = saveslot;
    }

    public final void execute() {
        // The owner must be a SlotSave, or this cast throws ClassCastException.
        SaveRecord record = (SaveRecord) owner.records.elementAt(((SlotSave) owner).selectedIndex);
        SaveManager.getInstance().save(owner.slotId, record.kind, Game.player.inputField.getText());
        Game.closeMenu();
    }


    private SaveSlot owner;

}
