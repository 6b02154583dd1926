/*
 * Steps through SaveData.entries one entry per run and shows each entry's scene. After the last
 * entry, it resets the index and offers a menu whose first button starts again from entry 0. With
 * three entries, the first three runs show entries 0, 1 and 2, and the fourth run opens the menu.
 */
package unnamed;

import java.util.Vector;

final class NextRecordAction implements Action {
    public final void execute() {
        if (EncodedTexts.recordIndex >= SaveData.entries.size()) {
            // End of the list reached: offer to start over from the first entry
            EncodedTexts.recordIndex = 0;
            Vector buttons = new Vector();
            buttons.addElement(new Button(Messages.okTexts[0], new NextRecordAction()));
            buttons.addElement(main.Game.backEntry);
            main.Game.openMenu(Messages.okTexts[1], buttons);
        } else {
            main.Game.closeScene();
            GameCanvas.getInstance().showScene(((PlayerState)SaveData.entries.elementAt(EncodedTexts.recordIndex)).sceneId, true);
            ++EncodedTexts.recordIndex;
        }

    }
}
