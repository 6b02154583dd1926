package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A cell of the products tab that uses the product a number of times. Its index counts from 0
 * after the info rows, so the cell's place in the tab is that index plus their count.
 */
final class ProductMenuEntry extends Button {
    private final Product product;
    private final int index;

    ProductMenuEntry(String title, Action action, Product product, int index) {
        super(title, action);
        this.product = product;
        this.index = index;
    }

    public final void paint(Graphics g, int x, int y) {
        // Centers the product's image in a cell-sized slot.
        Catalog.drawImage(g, this.product.id, x + UiController.cell / 2, y + UiController.cell / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public final void select() {
        // Shows info only for the selected cell; e.g. index 0 with three product infos matches
        // selection 3.
        if (this.index + Catalog.productInfos.length == UiController.selected) {
            UiController.reset();
            UiController.addMessage(this.product.name);
            UiController.addMessage(Resources.countLabel + this.product.stock[0]);
            UiController.addMessage(Resources.priceLabel + main.Game.formatPrice(this.product.price) + Resources.unitSuffix);
        }
    }
}
