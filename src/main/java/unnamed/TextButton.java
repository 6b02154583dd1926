/*
 * Button built with code 11 and painted as catalog image 65, centered on the point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TextButton extends Button
{
    TextButton(final String label) {
        super(label, 11);
    }
    
    @Override
    public final void paint(final Graphics graphics, final int x, final int y) {
        Catalog.drawImage(graphics, 65, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
