/*
 * Button for a stored item. It draws the item's icon and, when its slot is selected, posts the
 * item's name, count, total price and the current Mode description.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class PlantSlotMenu extends Button {
    private final ItemInfo item;
    private final int slotIndex;

    PlantSlotMenu(String label, int position, ItemInfo item, int slotIndex) {
        super(label, 10, position);
        this.item = item;
        this.slotIndex = slotIndex;
    }

    public final void draw(Graphics g, int x, int y) {
        // Ids below 50 draw frame 7 of their catalog sprite, and other ids draw the frame listed
        // in their item info.
        if (this.item.id < 50) {
            Catalog.spriteFor(this.item.id).drawFrame(g, 7, x + UiController.cell / 2, y + UiController.cell / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            Sprites.drawFrame(g, Catalog.itemInfo(this.item.id).frame, x + UiController.cell / 2, y + UiController.cell / 2, Graphics.HCENTER | Graphics.VCENTER);
        }

    }

    public final void select() {
        if (this.slotIndex == UiController.selected) {
            UiController.reset();
            UiController.addMessage(this.item.name);
            UiController.addMessage(Resources.countLabel + this.item.count);
            // The total price is the first price times the count; for example, 12 times 5 gives 60
            // before formatting.
            UiController.addMessage(Resources.priceLabel + main.Game.formatPrice(this.item.prices[0] * this.item.count) + Resources.newline);
            UiController.addMessage(Mode.describe());
        }
    }
}
