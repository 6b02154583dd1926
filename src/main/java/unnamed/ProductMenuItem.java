/*
 * Shows the buy-by-quantity cells of the products tab: each cell draws its product's image and,
 * when it is the selected cell, fills the info panel with the item's name, count and price.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A cell of the products tab that buys the product by quantity.
 */
final class ProductMenuItem extends Button {
    /**
     * Index into Catalog.productInfos; these cells come first in the tab, so it is also the cell's
     * place there.
     */
    private final int index;

    ProductMenuItem(String title, Action action, int index) {
        super(title, action);
        this.index = index;
    }

    public final void paint(Graphics g, int x, int y) {
        Catalog.drawImage(g, Catalog.productInfos[this.index].itemId, x + UiController.cell / 2, y + UiController.cell / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public final void select() {
        // Compared with selected as it is, with no offset, unlike the use cells after it.
        if (this.index == UiController.selected) {
            ItemInfo item = GameCanvas.findItem(Catalog.productInfos[this.index].itemId);
            UiController.reset();
            UiController.addMessage(Messages.buyTexts[0] + ": " + item.name);
            UiController.addMessage(Resources.countLabel + item.count);
            UiController.addMessage(Resources.priceLabel + main.Game.formatPrice(item.prices[0]) + Resources.unitSuffix);
        }
    }
}
