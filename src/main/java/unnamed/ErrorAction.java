package unnamed;

/**
 * Thêm NPC: adds the one in view to the NPC list.
 */
final class ErrorAction implements Action {
    public final void execute() {
        MenuBuilder.updateState(null, 2);
    }
}
