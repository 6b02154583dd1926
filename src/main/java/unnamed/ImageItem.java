package unnamed;

import javax.microedition.lcdui.Graphics;

final class ImageItem extends Button 
{
    ImageItem(String label)
    {
        super(label, 2);
    }

    public final void paint(Graphics g, int x, int y)
    {
        // Always draws the shared icon; x and y give the centre.
        g.drawImage(GameCanvas.iconImage, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }

}
