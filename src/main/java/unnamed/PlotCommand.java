/*
 * Forwards its group, index and action values to Alerts.act in that order, then calls
 * Game.refresh.
 */
package unnamed;

final class PlotCommand implements Action {
    private final int group;
    private final int index;
    private final int action;

    PlotCommand(int group, int index, int action) {
        this.group = group;
        this.index = index;
        this.action = action;
    }

    public final void execute() {
        Alerts.getInstance().act(this.group, this.index, this.action);
        main.Game.refresh();
    }
}
