/*
 * Starts a background thread that asks the server to sell (105) each entry of the chosen kind.
 * Animals under three days old and sick animals are skipped, and each gets a bubble giving the
 * reason. A closing status reports how many sale requests went out, or that none did.
 */
package unnamed;

import java.util.Vector;

import main.Game;

/**
 * Background pass that sells (105) every grown, healthy entry of one kind, or of all kinds for
 * -1; the young and the sick keep a bubble saying why.
 */
final class FilterAction implements Action, Runnable {
    /**
     * A kind of entry, or -1 to match every kind.
     */
    private final int kind;

    FilterAction(int kind) {
        this.kind = kind;
    }

    public final void execute() {
        (new Thread(this)).start();
    }

    public final void run() {
        Vector entries = GameCanvas.entries;
        int sold = 0;
        Game.showStatus(Messages.sellStatusTexts[0]);
        // Walks the list from last to first. Every matching entry gets a bubble, sold or not.
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = (Entry) entries.elementAt(i);
            if (this.kind != -1 && entry.kind != this.kind) {
                continue;
            }
            String text;
            // Age is checked before health, so a young sick animal shows the "too young" text.
            if (entry.daysOld < 3) {
                text = Messages.sellStatusTexts[1];
            } else if (entry.ailments[0] || entry.ailments[1]) {
                text = Messages.sellStatusTexts[2];
            } else {
                SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, entry.index, 105);
                text = Messages.sellStatusTexts[3];
                sold++;
            }
            entry.bubble = new TextBubble(25, text, (byte) 0);
            entry.bubble.setPosition(entry.x, -45 + entry.y);
        }
        // The count is of requests sent, not of answers received.
        if (sold > 0) {
            Game.showStatus(Messages.sellStatusTexts[4] + sold + Messages.sellStatusTexts[5]);
        } else {
            Game.showStatus(Messages.sellStatusTexts[6]);
        }
    }
}
