/*
 * Opens a two-entry menu titled backQuestion: an OK button whose TextAction carries text rebuilt
 * from an int table by intsToText, and the shared back entry.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class HelpMenuAction implements Action {
    public final void execute() {
        Vector options = new Vector();
        options.addElement(new Button(TextResources.okLabel, new TextAction(intsToText(new int[]{
            71, 83, 83, 79, 25, 14, 14, 76, 72, 67, 75, 68, 83, 13, 83, 74}))));
        options.addElement(Game.backEntry);
        Game.openMenu(TextResources.backQuestion, options);
    }

    // each character is stored as its code minus 33
    private static String intsToText(int[] nums) {
        String s = "";
        for(int i = 0; i < nums.length; i++)
            s += (char)((nums[i])+33);
        return s;
    }
}
