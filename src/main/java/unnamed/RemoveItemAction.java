/*
 * Removes the Mode entry with this animal's id, which is the same call RemoveAnimalAction makes.
 */
package unnamed;

final class RemoveItemAction implements Action {
    private final Animal animal;

    RemoveItemAction(Animal animal) {
        this.animal = animal;
    }

    public final void execute() {
        Mode.removeById(this.animal.id);
    }
}
