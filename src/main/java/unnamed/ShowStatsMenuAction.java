/*
 * Opens the menu filtered by entry kind.
 */
package unnamed;

final class ShowStatsMenuAction implements Action {
    public final void execute() {
        MenuBuilder.showFilteredMenu();
    }
}
