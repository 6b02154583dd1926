package unnamed;

import javax.microedition.lcdui.Graphics;

final class RenderButton extends Button
{
    RenderButton(final String s, final Action action) {
        super(s, action);
    }
    
    /**
     * Draws the same sprite at the given point for every instance.
     */
    @Override
    public final void paint(final Graphics graphics, final int n, final int n2) {
        GameCanvas.renderer.drawAnchored(1, n, n2, 0, 3, graphics);
    }
}
