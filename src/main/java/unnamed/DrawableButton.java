package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Painting is left entirely to the DrawInfo, which must be non-null by the time paint runs.
 */
final class DrawableButton extends Button
{
    private DrawInfo drawable;
    
    public DrawableButton(final String s, final Action action, final DrawInfo drawable) {
        super(s, action);
        this.drawable = drawable;
    }
    
    public DrawableButton(final String s, final int n, final DrawInfo drawable) {
        super(s, 6, n);
        this.drawable = drawable;
    }
    
    @Override
    public final void paint(final Graphics graphics, final int n, final int n2) {
        this.drawable.drawAt(graphics, n, n2);
    }
}
