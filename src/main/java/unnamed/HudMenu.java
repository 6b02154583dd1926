/*
 * Button whose cell shows HUD frame 0 centred on the given point, without the half-cell offset
 * that the other menus add.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class HudMenu extends Button {
    HudMenu(String label, Action action) {
        super(label, action);
    }

    public final void draw(Graphics g, int x, int y) {
        GameCanvas.hud.drawAnchored(0, x, y, 0, Graphics.HCENTER | Graphics.VCENTER, g);
    }
}
