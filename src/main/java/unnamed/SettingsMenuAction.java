/*
 * Builds a menu with four rows: edit the tip text, switch rotation on or off, show the guide, and
 * back.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class SettingsMenuAction implements Action {
    public final void execute() {
        Vector vector = new Vector();
        // A new NameInputAction is made each time the menu opens, so it picks up the current tip
        // text.
        vector.addElement(new Button(TextResources.setContentText, new NameInputAction()));
        // Only the toggle for the opposite of the current running state is offered.
        if (!TipRotator.running) {
            vector.addElement(new Button(TextResources.onText, new TipRotator(true)));
        } else {
            vector.addElement(new Button(TextResources.offText, new TipRotator(false)));
        }
        vector.addElement(new Button(TextResources.guideText, new ShowTextAction(TextResources.autoChatLabel, TextResources.autoChatGuide)));
        vector.addElement(Game.backEntry);
        Game.openMenu(TextResources.autoChatMenuTitle, vector);
    }
}
