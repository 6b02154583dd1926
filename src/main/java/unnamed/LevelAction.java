/*
 * Fertilizes the farm's growing plots on a thread of its own: execute only starts it, and run
 * finds the item, reports through Game.showStatus and sends action 103 for each growing page in
 * list order while its stock lasts.
 */
package unnamed;

import java.util.Vector;

import main.Game;

/**
 * Background pass that fertilizes (103) every growing page with the item given, or with the
 * first fertilizer when it is -1, while it lasts.
 */
final class LevelAction implements Action, Runnable {
    private final int itemId;

    LevelAction(int itemId) {
        this.itemId = itemId;
    }

    public final void execute() {
        (new Thread(this)).start();
    }

    public final void run() {
        ItemInfo fertilizer = this.itemId == -1 ? GameCanvas.itemOfKind(ItemInfo.FERTILIZER) : GameCanvas.findItem(this.itemId);
        if (fertilizer == null || fertilizer.count <= 0) {
            Game.showStatus(Messages.fertilizeTexts[0]);
            return;
        }
        Game.showStatus(Messages.fertilizeTexts[1]);
        Vector pages = GameCanvas.pages;
        // A local copy, read once; the item's count is not lowered here. Count 2 with growing
        // pages 0, 3 and 5 sends 0 and 3, then stops at 5.
        int left = fertilizer.count;
        boolean done = false;
        for (int i = 0; i < pages.size(); i++) {
            Page page = (Page) pages.elementAt(i);
            if (page.state < 1 || page.state > 4) {
                continue;
            }
            if (left <= 0) {
                Game.showStatus(Messages.fertilizeTexts[2]);
                return;
            }
            SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, i, 103);
            left--;
            done = true;
        }
        Game.showStatus(done ? Messages.fertilizeTexts[3] : Messages.fertilizeTexts[4]);
    }
}
