/*
 * Saves through the GameCanvas instance.
 */
package unnamed;

final class SaveGameAction implements Action {

    SaveGameAction() {
    }

    public final void execute() {
        GameCanvas.getInstance().save();
    }
}
