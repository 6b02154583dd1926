/*
 * Reads the count typed on the current screen and calls useProduct once per count, passing 1 while
 * product.stock[0] is positive and 2 otherwise.
 */
package unnamed;

final class RepeatTransactionAction implements Action 
{
    private Product product;

    public RepeatTransactionAction(Product product)
    {
        this.product = product;
    }

    public final void execute()
    {
        String txt = MenuBuilder.getCurrentName();
        int times = Integer.parseInt(txt);
        // Zero or negative counts do nothing.
        if(times <= 0) return;
        System.out.println("==>2 ");
        for(int i = 0; i < times; i++) {
            // stock[0] is read again on every pass.
            if(product.stock[0] > 0) SaveStore.getInstance().useProduct(product, 1);
            else SaveStore.getInstance().useProduct(product, 2);
        }
    }
}
