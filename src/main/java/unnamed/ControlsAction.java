package unnamed;

import main.Game;

/**
 * Auto Kiss: switched on, sends the kiss command every five seconds until it is switched off.
 */
final class ControlsAction implements Action, Runnable {
    /**
     * The loop reads this on each pass, so switching off stops it after the current wait of up to
     * five seconds.
     */
    static boolean enabled;

    public final void execute() {
        enabled = !enabled;
        if (enabled) {
            new Thread(this).start();
            Game.showStatus(TextResources.autoKissOnText);
        } else {
            Game.showStatus(TextResources.autoKissOffText);
        }
    }

    public final void run() {
        // One command object is sent again on every pass.
        FarmCommand kiss = new FarmCommand(19);
        while (enabled) {
            kiss.execute();
            ThreadAction.sleep(5000);
        }
    }
}
