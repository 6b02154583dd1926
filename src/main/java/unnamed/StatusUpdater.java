/*
 * On a new thread, handles pages and entries in one pass. Each page gets action 100, is marked
 * inactive and has its grid tile set to 37, then gets 124 and 123 when its flags are set. Each
 * entry gets 121 and 120 for its ailments and, when hungry, a feeding action picked from its type.
 * Expected replies for the page and ailment actions are registered with RequestCounter before any
 * request is sent.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class StatusUpdater implements Action, Runnable {

    public final void execute() {
        (new Thread(this)).start();
    }

    public final void run() {
        Game.showStatus(Messages.weedTexts[0]);
        int groupID = GameCanvas.currentGroupId;
        Vector pages = GameCanvas.pages, entries = GameCanvas.entries;
        int pageNum = pages.size();
        int entryNum = entries.size();
        RequestCounter.expect(124, pageNum);
        RequestCounter.expect(123, pageNum);
        RequestCounter.expect(121, entryNum);
        RequestCounter.expect(120, entryNum);
        // One loop runs to the longer list, and each index is checked against each list's size
        // before use.
        for(int i=0; i<pageNum || i<entryNum; i++) {
            if(i<pageNum) {
                Page p = (Page) pages.elementAt(i);
                SaveStore.getInstance().sendAction(groupID, i, 100);
                p.active = false;
                // Grid.tiles is row-major, so the page's tile sits at row * columns + column.
                Grid.tiles[p.row * Grid.columns + p.column] = 37;
                if(p.hasWeeds) SaveStore.getInstance().sendAction(groupID, i, 124);
                if(p.hasPests) SaveStore.getInstance().sendAction(groupID, i, 123);
            }
            if(i<entryNum) {
                Entry entry = (Entry)entries.elementAt(i);
                int actionID = -1; String text = "";
                if(entry.ailments[0]) {
                    SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, entry.index, 121);
                    text = Messages.healTexts[1];
                }
                if(entry.ailments[1]) {
                    SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, entry.index, 120);
                    if(!text.equals("")) text += ", ";
                    text += Messages.healTexts[3];
                }
                if(!text.equals("")) {
                    entry.bubble = new TextBubble(25, text, (byte)0);
                    entry.bubble.setPosition(entry.x, -45+entry.y);
                }
                // Each branch below sets a bubble. The bubble reads notHungry when the entry is
                // not hungry or its type has no feeding action, and noStomach after a feeding
                // request is sent.
                if(!entry.hungry) {
                    entry.bubble = new TextBubble(25, Messages.notHungry, (byte)0);
                    entry.bubble.setPosition(entry.x, -45+entry.y);
                } else {
                    // pick the feeding action for the entry type
                    switch(entry.type) {
                        // Types 50 and 56 use 117; 51, 52 and 55 use 118; 54 uses 116. Any other
                        // type leaves -1.
                        case 50:
                        case 56:
                            actionID = 117;
                            break;
                        case 51:
                        case 52:
                        case 55:
                            actionID = 118;
                            break;
                        case 54:
                            actionID = 116;
                            break;
                    }
                    if(actionID != -1) {
                        // The expected count is set to three times the entry total before each
                        // feeding request, and is set again for every fed entry.
                        RequestCounter.expect(actionID, 3 * entries.size());
                        SaveStore.getInstance().sendAction(GameCanvas.currentGroupId, entry.index, actionID);
                        entry.bubble = new TextBubble(25, Messages.noStomach, (byte)0);
                        entry.bubble.setPosition(entry.x, -45+entry.y);
                    } else {
                        entry.bubble = new TextBubble(25, Messages.notHungry, (byte)0);
                        entry.bubble.setPosition(entry.x, -45+entry.y);
                    }
                }
            }
        }
        Game.showStatus(Messages.doneText);
    }
}
