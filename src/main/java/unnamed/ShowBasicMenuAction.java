/*
 * Opens MenuBuilder's shop menu.
 */
package unnamed;

final class ShowBasicMenuAction implements Action {

    ShowBasicMenuAction() {
    }

    public final void execute() {
        MenuBuilder.showShopMenu();
    }
}
