package unnamed;

/**
 * Trung cấp: harvests, then sows, then fertilizes, one pass after the other on one thread.
 */
final class TradeAction implements Action, Runnable {
    public final void execute() {
        (new Thread(this)).start();
    }

    public final void run() {
        // Runs off the calling thread, in this order, one second apart.
        new ProcessTasksAction().run();
        ThreadAction.sleep(1000);
        new ShopAction().run();
        ThreadAction.sleep(1000);
        new LevelAction(-1).run();
    }
}
