/*
 * A Button that paints nothing itself and lets the stored DrawInfo draw at the requested x and y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class DelegatingPanel extends Button 
{
    private final DrawInfo info;

    DelegatingPanel(String label, Action action, DrawInfo drawInfo)
    {
        super(label, action);
        this.info = drawInfo;
    }

    public final void paint(Graphics g, int x, int y)
    {
        this.info.drawAt(g, x, y);
    }
}
