package unnamed;

/**
 * Opens the farm's countdown panel ("Time sống").
 */
final class ShowTimerAction implements Action {
    public final void execute() {
        // Opens the panel on the shared farm canvas.
        GameCanvas.getInstance().showTimer();
    }
}
