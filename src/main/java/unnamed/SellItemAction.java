/*
 * Calls Shop.buy with this animal's id and 2, whereas BuyItemAction passes 1.
 */
package unnamed;

final class SellItemAction implements Action {
    private final Animal animal;

    SellItemAction(Animal animal) {
        this.animal = animal;
    }

    public final void execute() {
        Shop.get().buy(this.animal.id, 2);
    }
}
