/*
 * On a new thread, walks GameCanvas.entries from last to first. It sends action 121 for each entry
 * with ailments[0] set and 120 for each with ailments[1] set. A TextBubble above the entry names
 * what was sent. The closing status text depends on whether any action went out.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class StatusReporter implements Action, Runnable 
{
    public final void execute()
    {
        (new Thread(this)).start();
    }

    public final void run()
    {
        Vector entries = GameCanvas.entries;
        boolean hasChanges = false;
        int animalCount = entries.size();
        Game.showStatus(Messages.healTexts[0]);
        for(int i = animalCount - 1; i >= 0; i--) {
            Entry entry = (Entry)entries.elementAt(i);
            // The two texts are joined with ", " when both ailments are set.
            String statusText = "";
            if(entry.ailments[0]) {
                SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, entry.index, 121);
                statusText = Messages.healTexts[1];
                hasChanges = true;
            }
            if(entry.ailments[1]) {
                SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, entry.index, 120);
                if(!statusText.equals(""))
                    statusText += ", ";
                statusText += Messages.healTexts[3];
                hasChanges = true;
            }
            if(!statusText.equals("")) {
                entry.bubble = new TextBubble(25, statusText, (byte)0);
                // The bubble sits 45 pixels above the entry's position.
                entry.bubble.setPosition(entry.x, -45 + entry.y);
            }
        }
        if(hasChanges)
            Game.showStatus(Messages.healTexts[5]);
        else
            Game.showStatus(Messages.healTexts[6]);
    }
}
