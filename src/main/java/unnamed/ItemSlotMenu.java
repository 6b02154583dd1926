/*
 * Button that draws one frame from a shared frame table and, on selection, shows the matching
 * description. The frames and the descriptions are indexed by the same value.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemSlotMenu extends Button {
    private final short[] frames;
    private final int index;
    private final String[] descriptions;

    ItemSlotMenu(String label, Action action, short[] frames, int index, String[] descriptions) {
        super(label, action);
        this.frames = frames;
        this.index = index;
        this.descriptions = descriptions;
    }

    public final void draw(Graphics g, int x, int y) {
        Sprites.drawFrame(g, this.frames[this.index], x + UiController.cell / 2, y + UiController.cell / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public final void select() {
        // Acts only while the UI controller is in selecting mode and its selected index equals
        // this slot's index.
        if (UiController.selecting && this.index == UiController.selected) {
            UiController.reset();
            UiController.addMessage(this.descriptions[this.index]);
        }
    }
}
