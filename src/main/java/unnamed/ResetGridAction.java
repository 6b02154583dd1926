/*
 * On a new thread, deactivates every page, sets each page's grid tile to 37 and sends action 100
 * for it through SaveStore. Messages are posted before and after.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class ResetGridAction implements Action, Runnable {
    public final void execute() {
        (new Thread(this)).start();
    }

    public final void run() {
        Vector pages = GameCanvas.pages;
        Game.pushMessage(TextResources.headingToText);
        int groupId = GameCanvas.currentGroupId;
        int size = pages.size();
        for (int j = 0; j < size; j++) {
            Page page = (Page) pages.elementAt(j);
            page.active = false;
            // The tile index is row * columns + column; with 10 columns, row 2, column 3 gives 23.
            Grid.tiles[page.row * Grid.columns + page.column] = 37;
            SaveStore.getInstance().sendAction(groupId, j, 100);
        }

        Game.pushMessage(TextResources.wateredText);
    }
}
