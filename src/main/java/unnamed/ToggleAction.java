/*
 * When Grid.current is set, applies the stored ItemInfo with the product's state flipped: state 1
 * sends 0, and any other state sends 1.
 */
package unnamed;

final class ToggleAction implements Action 
{
    private GameCanvas canvas;
    private final ItemInfo info;
    private final Product product;

    ToggleAction(GameCanvas canvas, ItemInfo info, Product product)
    {
        this.canvas = canvas;
        this.info = info;
        this.product = product;
    }

    public final void execute()
    {
        if(Grid.current != null)
            GameCanvas.applyItem(this.info, this.product.state == 1 ? 0 : 1);
    }
}
