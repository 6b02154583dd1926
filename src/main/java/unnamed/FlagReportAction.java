/*
 * On a new thread, sends action 124 for each page in GameCanvas.pages flagged hasWeeds and 123 for
 * each page flagged hasPests, using the page index and the current group id. It then shows one of
 * two status texts, depending on whether any request went out.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class FlagReportAction implements Action, Runnable 
{
    private static boolean reported = false;

    public final void execute()
    {
        (new Thread(this)).start();
    }

    public final void run()
    {
        Vector pages = GameCanvas.pages;
        int pageCount = pages.size();
        // Both expected counts are registered with the full page total before the first request is
        // sent.
        RequestCounter.expect(124, pageCount);
        RequestCounter.expect(123, pageCount);
        boolean hasChanges = false;
        Game.showStatus(Messages.weedTexts[0]);
        int groupID = GameCanvas.currentGroupId;
        for(int i = 0; i < pageCount; i++) {
            Page page = (Page)pages.elementAt(i);
            if(page.hasWeeds) {
                SaveStore.getInstance().sendAction(groupID, i, 124);
                hasChanges = true;
            }
            if(page.hasPests) {
                SaveStore.getInstance().sendAction(groupID, i, 123);
                hasChanges = true;
            }
        }
        if(hasChanges)
            Game.showStatus(Messages.weedTexts[3]);
        else
            Game.showStatus(Messages.weedTexts[4]);
    }
}
