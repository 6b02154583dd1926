/*
 * Draws an animal in a menu cell. When this slot is the selected one, it resets the UI controller,
 * selects the animal and posts the animal's type and name, place, status and age. Unlike
 * AnimalDetailMenu, it resets before selecting and calls describeAt with true and no name label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class AnimalSlotMenu extends Button {
    private final Animal animal;
    private final byte slotIndex;

    AnimalSlotMenu(String label, Action action, Animal animal, byte slotIndex) {
        super(label, action);
        this.animal = animal;
        this.slotIndex = slotIndex;
    }

    public final void draw(Graphics g, int x, int y) {
        this.animal.draw(g, x + UiController.cell / 2, y + UiController.cell / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public final void select() {
        if (this.slotIndex == UiController.selected) {
            UiController.reset();
            Mode.select(this.animal);
            // Codes other than 20, 10, 40 and 50 leave this prefix empty.
            String typeLabel = "";
            if (this.animal.type == 20) {
                typeLabel = Resources.typeLabel20;
            } else if (this.animal.type == 10) {
                typeLabel = Resources.typeLabel10;
            } else if (this.animal.type == 40) {
                typeLabel = Resources.typeLabel40;
            } else if (this.animal.type == 50) {
                typeLabel = Resources.typeLabel50;
            }

            UiController.addMessage(typeLabel + Sprites.nameOf(this.animal));
            UiController.addMessage(main.Game.describeAt(this.animal.position[0], this.animal.position[1], true));
            UiController.addMessage(Resources.statusLabel + Sprites.statusOf(this.animal));
            // The age is read from Mode.selectedEntry rather than from this animal, after
            // Mode.select has run above.
            UiController.addMessage(Resources.ageLabels[0] + Mode.selectedEntry.daysOld);
        }
    }
}
