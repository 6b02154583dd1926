/*
 * Lists the cached name and value pairs through updateState mode 3, which ignores its vector.
 */
package unnamed;

final class ShowDefaultMenuAction implements Action {
    public final void execute() {
        MenuBuilder.updateState(null, 3);
    }
}
