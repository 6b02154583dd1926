/*
 * Buys one of this pet for the entry currently selected in Mode.
 */
package unnamed;

final class BuyAnimalAction implements Action {
    private final Pet pet;

    BuyAnimalAction(Pet pet) {
        this.pet = pet;
    }

    public final void execute() {
        Alerts.getInstance().buy(Mode.selection.id, this.pet.id, 1);
    }
}
