/*
 * Button painted by drawing item 1 of the shared renderer centered on the point, ignoring the
 * label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class RenderButton extends Button
{
    RenderButton(final String label, final Action action) {
        super(label, action);
    }
    
    @Override
    public final void paint(final Graphics graphics, final int x, final int y) {
        GameCanvas.renderer.drawAnchored(1, x, y, 0, Graphics.HCENTER | Graphics.VCENTER, graphics);
    }
}
