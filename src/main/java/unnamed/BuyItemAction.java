/*
 * Calls Shop.buy with this animal's id and 1, whereas SellItemAction passes 2.
 */
package unnamed;

final class BuyItemAction implements Action {
    private final Animal animal;

    BuyItemAction(Animal animal) {
        this.animal = animal;
    }

    public final void execute() {
        Shop.get().buy(this.animal.id, 1);
    }
}
