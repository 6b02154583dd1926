/*
 * Button for a friend icon. It draws frame iconIndex of the Mode sprites. On selection, it posts
 * the friend label, the name at iconIndex and the player's farm name.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

final class SocialMenu extends Button {
    private final int iconIndex;
    private final int indexOffset;
    private final String[] names;

    SocialMenu(String label, int position, int iconIndex, int indexOffset, String[] names) {
        super(label, 15, position);
        this.iconIndex = iconIndex;
        this.indexOffset = indexOffset;
        this.names = names;
    }

    public final void draw(Graphics g, int x, int y) {
        Mode.sprites.drawAnchored(this.iconIndex, x + UiController.cell / 2, y + UiController.cell / 2, 0, Graphics.HCENTER | Graphics.VCENTER, g);
    }

    public final void select() {
        // The selected index is shifted by indexOffset before matching; with an offset of 3, the
        // icon at 2 responds when 5 is selected.
        if (UiController.selecting && UiController.selected - this.indexOffset == this.iconIndex) {
            UiController.reset();
            UiController.addMessage(Resources.friendLabel + Resources.friendLabels[this.iconIndex]);
            UiController.addMessage(Resources.nameLabel + this.names[this.iconIndex] + Resources.newline);
            // The farm name comes from the current player, not from the friend's entry.
            UiController.addMessage(Resources.farmLabel + GameMidlet.player.farmName);
        }

    }
}
