package unnamed;

import java.util.Vector;

import main.Game;

/**
 * On a new thread, deactivates every page, sets its grid cell to 37 and records 100 for it in the
 * current slot.
 */
final class ResetGridAction implements Action, Runnable {
    public final void execute() {
        (new Thread(this)).start();
    }

    public final void run() {
        Vector vector = GameCanvas.pages;
        Game.pushMessage(TextResources.headingToText);
        int i = GameCanvas.currentGroupId;
        int size = vector.size();
        for (int j = 0; j < size; j++) {
            Page page;
            (page = (Page) vector.elementAt(j)).active = false;
            // Cells are row-major: row 2, col 3 with width 10 gives index 23.
            Grid.tiles[page.row * Grid.columns + page.column] = 37;
            SaveStore.getInstance().sendAction(i, j, 100);
        }

        Game.pushMessage(TextResources.wateredText);
    }
}
