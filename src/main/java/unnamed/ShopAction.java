/*
 * Sows each empty page on a background thread, one request per page, while the seed count lasts,
 * then reports the result in the status line.
 */
package unnamed;

import java.util.Vector;

import main.Game;

/**
 * Background pass that sows (102) every empty page while seeds last.
 */
final class ShopAction implements Action, Runnable {
    public final void execute() {
        (new Thread(this)).start();
    }

    public final void run() {
        Vector pages = GameCanvas.pages;
        Game.showStatus(Messages.seedTexts[0]);
        ItemInfo seed = GameCanvas.itemOfKind(ItemInfo.SEED);
        // Counted once from the seed item at the start and lowered per request; the server's
        // answers do not change this count during the pass.
        int seeds = seed == null ? 0 : seed.count;
        boolean sown = false;
        for (int i = 0; i < pages.size(); i++) {
            Page page = (Page) pages.elementAt(i);
            if (page.state != 0) {
                continue;
            }
            // Checked before each send: with 3 empty pages and 2 seeds, two are sown and the third
            // ends the pass with the empty-granary message instead of the final status.
            if (seeds <= 0) {
                Game.pushMessage(Messages.seedTexts[1], new OpenInventoryAction());
                Game.showStatus(TextResources.granaryEmptyText);
                return;
            }
            SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, i, 102);
            seeds--;
            sown = true;
        }
        // seedTexts[3] means no page was empty.
        Game.showStatus(sown ? Messages.seedTexts[2] : Messages.seedTexts[3]);
    }
}
