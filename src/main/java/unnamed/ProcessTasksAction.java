/*
 * Runs on a new thread. It marks every page in the current group whose state is 5 as saved through
 * SaveStore. If any were marked, it offers a shop menu with a buy option and back; otherwise it
 * only posts a message.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class ProcessTasksAction implements Action, Runnable {

    ProcessTasksAction() {
    }

    public final void execute() {
        (new Thread(this)).start();
    }

    public final void run() {
        Game.pushMessage(Messages.harvestTexts[0]);
        // The group id and page list are read once, before the loop.
        int groupId = GameCanvas.currentGroupId;
        Vector pages = GameCanvas.pages;
        boolean found = false;
        for (int j = 0; j < pages.size(); j++) {
            if (((Page) pages.elementAt(j)).state == 5) {
                // The page's position j in the list serves as its index in the save store.
                SaveStore.getInstance().markSaved(groupId, j);
                found = true;
            }
        }
        if (found) {
            Game.pushMessage(Messages.harvestTexts[1], new ShopAction());
            Vector options = new Vector();
            options.addElement(new Button(Messages.buyLabel, new ShopAction()));
            options.addElement(Game.backEntry);
            Game.openMenu(Messages.harvestTexts[1], options);
            return;
        } else {
            Game.pushMessage(Messages.harvestTexts[2]);
            return;
        }
    }
}
