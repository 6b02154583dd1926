/*
 * Opens MenuBuilder's world menu.
 */
package unnamed;

final class ShowWorldMenuAction implements Action {

    ShowWorldMenuAction() {
    }

    public final void execute() {
        MenuBuilder.showWorldMenu();
    }
}
