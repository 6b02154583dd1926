/*
 * Shows an animal's icon in a menu cell. When this slot is the selected one, it selects the animal
 * and posts the animal's type and name, location, status and age as messages. Type codes 20, 10,
 * 40 and 50 each pick a label, and any other code leaves the type prefix empty.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class AnimalDetailMenu extends Button {
    private final Animal animal;
    private final byte slotIndex;

    AnimalDetailMenu(String label, Action action, Animal animal, byte slotIndex) {
        super(label, action);
        this.animal = animal;
        this.slotIndex = slotIndex;
    }

    public final void draw(Graphics g, int x, int y) {
        // Adding half a cell to x and y centres the icon inside its cell.
        this.animal.draw(g, x + UiController.cell / 2, y + UiController.cell / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public final void select() {
        if (this.slotIndex == UiController.selected) {
            Mode.select(this.animal);
            UiController.reset();
            String animalType = "";
            if (this.animal.type == 20) {
                animalType = Resources.typeLabel20;
            } else if (this.animal.type == 10) {
                animalType = Resources.typeLabel10;
            } else if (this.animal.type == 40) {
                animalType = Resources.typeLabel40;
            } else if (this.animal.type == 50) {
                animalType = Resources.typeLabel50;
            }

            UiController.addMessage(animalType + Sprites.nameOf(this.animal));
            // Passes false to describeAt, whereas AnimalSlotMenu passes true and leaves out this
            // name label.
            UiController.addMessage(Resources.nameLabel + main.Game.describeAt(this.animal.position[0], this.animal.position[1], false));
            UiController.addMessage(Resources.statusLabel + Sprites.statusOf(this.animal));
            UiController.addMessage(Resources.ageLabels[0] + Mode.selectedEntry.daysOld);
        }

    }
}
