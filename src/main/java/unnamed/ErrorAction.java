package unnamed;

/**
 * Thêm NPC: adds the one in view to the NPC list and its farm to the farms to visit.
 */
final class ErrorAction implements Action {
    public final void execute() {
        MenuBuilder.updateState(null, 2);
        // Reads the mode in view, so Mode.current must be set before this runs.
        Quantity.recordOf(Mode.current.name, Mode.current.amount);
    }
}
