/*
 * Builds a three-tab view. The first tab holds the catalog's product infos followed by its product
 * entries, and the other two tabs come from GameCanvas's sell and buy lists.
 */
package unnamed;

import java.util.Vector;

final class OpenInventoryAction implements Action {

    OpenInventoryAction() {
    }

    public final void execute() {
        UiController.getInstance().reset();
        Vector vector = new Vector();
        for (int i = 0; i < Catalog.productInfos.length; i++) {
            vector.addElement(new ProductMenuItem(Resources.productsTitle, new SequenceUtil(
                    Catalog.productInfos[i].itemId, Catalog.productInfos[i].option), i));
        }
        // The index i restarts at 0 here, so the two product groups share index values.
        for (int i = 0; i < Catalog.products.size(); i++) {
            Product product = (Product) Catalog.products.elementAt(i);
            vector.addElement(new ProductMenuEntry(Resources.productsTitle, new QuantityPromptAction(product),
                    product, i));
        }
        GameCanvas.getInstance();
        // Tab titles pair with the vectors by position.
        UiController.getInstance().showTabs(new String[]{Resources.tabProducts, Resources.tabSell,
                    Resources.tabBuy}, new Vector[]{vector, GameCanvas.getSellList(),
                    GameCanvas.getBuyList()}, null);
    }
}
