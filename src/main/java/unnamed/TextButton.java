package unnamed;

import javax.microedition.lcdui.Graphics;

final class TextButton extends Button
{
    TextButton(final String s) {
        super(s, 11);
    }
    
    /**
     * Draws image 65 at the point for every instance, whatever the label.
     */
    @Override
    public final void paint(final Graphics graphics, final int n, final int n2) {
        Catalog.drawImage(graphics, 65, n, n2, 3);
    }
}
