/*
 * Pushes a text input screen whose confirm step is a RepeatTransactionAction for the same product,
 * which then reads the entered count.
 */
package unnamed;

final class QuantityPromptAction implements Action 
{
    private Product product;

    public QuantityPromptAction(Product product)
    {
        this.product = product;
    }

    public final void execute()
    {
        MenuBuilder.pushScreen("S\u1ed1 l\u01b0\u1ee3ng:", new RepeatTransactionAction(this.product));
    }
}
