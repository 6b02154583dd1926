/*
 * execute returns at once and run does the work on a new thread. It walks GameCanvas.entries in
 * order, sends one feeding command to the current group for each hungry entry whose kind has a
 * food action, puts a text bubble over every entry, and ends with one status line.
 */
package unnamed;

import java.util.Vector;

import main.Game;

/**
 * Background pass that feeds every hungry entry with the food of its type.
 */
final class ChapterAction implements Action, Runnable {
    public final void execute() {
        (new Thread(this)).start();
    }

    /** The feeding action of a type, as in StatusUpdater, or -1. */
    static int foodAction(int type) {
        // Kinds 50 and 56 map to 117, 51, 52 and 55 to 118, and 54 to 116. Any other kind, such as
        // 53, gets -1 and is never fed.
        switch (type) {
            case 50:
            case 56:
                return 117;
            case 51:
            case 52:
            case 55:
                return 118;
            case 54:
                return 116;
        }
        return -1;
    }

    public final void run() {
        Vector entries = GameCanvas.entries;
        boolean fed = false;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = (Entry) entries.elementAt(i);
            int action = foodAction(entry.kind);
            String text = Messages.notHungry;
            if (entry.hungry && action != -1) {
                RequestCounter.expect(action, 1);
                SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, entry.index, action);
                text = Messages.noStomach;
                fed = true;
            }
            // Fed or not, each entry gets a bubble placed 45 units above it.
            entry.bubble = new TextBubble(25, text, (byte) 0);
            entry.bubble.setPosition(entry.x, -45 + entry.y);
        }
        // feedDone shows if at least one entry was fed.
        Game.showStatus(fed ? Messages.feedDone : Messages.noFoodForAll);
    }
}
