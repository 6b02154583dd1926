/*
 * Removes the Mode entry whose id matches this animal's id.
 */
package unnamed;

final class RemoveAnimalAction implements Action {
    private final Animal animal;

    RemoveAnimalAction(Animal animal) {
        this.animal = animal;
    }

    public final void execute() {
        Mode.removeById(this.animal.id);
    }
}
