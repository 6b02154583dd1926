package unnamed;

/**
 * V.i.P: opens the options menu.
 */
final class SoundAction implements Action {
    public final void execute() {
        // Only opens the options menu; it changes no setting itself.
        MenuBuilder.showOptionsMenu();
    }
}
