/*
 * A Button built with 7 and the item type that paints by looking up its ItemInfo id in Catalog and
 * drawing that entry's icon centred on x and y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemIconItem extends Button 
{
    private final ItemInfo info;

    ItemIconItem(String label, int itemType, ItemInfo targetInfo)
    {
        super(label, 7, itemType);
        this.info = targetInfo;
    }

    public final void paint(Graphics g, int x, int y)
    {
        Catalog.findById(this.info.id).paintIcon(g, 7, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
