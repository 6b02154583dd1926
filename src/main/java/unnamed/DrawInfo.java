/*
 * Holds the display fields of one catalog entry, and drawAt centres that entry's catalog image on
 * a point unless the image entry's status is -1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class DrawInfo {
    public String label;
    public short imageId;
    public short spriteX;
    public short price;
    public boolean mirrored;
    public byte frameColumn;
    public byte frameRow;
    public short buyPrice;

    public final void drawAt(Graphics g, int x, int y) {
        ImageEntry data = Catalog.getImage(this.imageId);
        if (data.status != -1) g.drawRegion(data.image, 0, 0, data.width, data.height, 0, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
