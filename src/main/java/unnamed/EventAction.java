/*
 * Starts a background thread that sends the tonic action (104) for each entry in turn, as far as
 * the tonic count allows, and puts a bubble over each dosed animal. Status lines mark the start,
 * the end, an empty pen and running out.
 */
package unnamed;

import java.util.Vector;

import main.Game;

/**
 * Background pass that gives the tonic (104) to every entry while it lasts.
 */
final class EventAction implements Action, Runnable {
    public final void execute() {
        (new Thread(this)).start();
    }

    public final void run() {
        Vector entries = GameCanvas.entries;
        ItemInfo tonic = GameCanvas.itemOfKind(ItemInfo.TONIC);
        // Counted once at the start; later changes to the item's count are not seen during the
        // pass.
        int left = tonic == null ? 0 : tonic.count;
        if (entries.size() == 0) {
            Game.showStatus(Messages.pumpTexts[4]);
            return;
        }
        Game.showStatus(Messages.pumpTexts[0]);
        for (int i = 0; i < entries.size(); i++) {
            // With a count of 2 and three entries, the first two are dosed and the third iteration
            // reports running out and returns, so the closing status is not shown.
            if (left <= 0) {
                Game.showStatus(Messages.pumpTexts[1]);
                return;
            }
            Entry entry = (Entry) entries.elementAt(i);
            SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, entry.index, 104);
            entry.bubble = new TextBubble(25, Messages.pumpTexts[2], (byte) 0);
            entry.bubble.setPosition(entry.x, -45 + entry.y);
            left--;
        }
        Game.showStatus(Messages.pumpTexts[3]);
    }
}
