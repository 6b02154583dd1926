/*
 * Button drawn by its DrawInfo at the given point, ignoring the label. The second constructor
 * passes 6 and arg to the Button constructor that takes a label and two ints.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class DrawableButton extends Button
{
    private DrawInfo drawable;
    
    public DrawableButton(final String label, final Action action, final DrawInfo drawable) {
        super(label, action);
        this.drawable = drawable;
    }
    
    public DrawableButton(final String label, final int arg, final DrawInfo drawable) {
        super(label, 6, arg);
        this.drawable = drawable;
    }
    
    @Override
    public final void paint(final Graphics graphics, final int x, final int y) {
        this.drawable.drawAt(graphics, x, y);
    }
}
