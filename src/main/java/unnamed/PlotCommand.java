package unnamed;

final class PlotCommand implements Action {
    private final int firstArg;
    private final int secondArg;
    private final int thirdArg;

    PlotCommand(int firstArg, int secondArg, int thirdArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public final void execute() {
        Alerts.getInstance().act(this.firstArg, this.secondArg, this.thirdArg);
        main.Game.refresh();
    }
}
