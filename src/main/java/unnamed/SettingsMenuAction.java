package unnamed;

import java.util.Vector;

import main.Game;

/**
 * The tips entry toggles, offering enable while TipRotator is stopped and disable while it runs.
 * The back entry is always last.
 */
final class SettingsMenuAction implements Action {
    public final void execute() {
        Vector vector = new Vector();
        vector.addElement(new Button(TextResources.editTipLabel, new NameInputAction()));
        if (!TipRotator.running) {
            vector.addElement(new Button(TextResources.enableTipsLabel, new TipRotator(true)));
        } else {
            vector.addElement(new Button(TextResources.disableTipsLabel, new TipRotator(false)));
        }
        vector.addElement(new Button(TextResources.infoLabel, new ShowTextAction(TextResources.infoTitle, TextResources.infoText)));
        vector.addElement(Game.backEntry);
        Game.openMenu(TextResources.settingsTitle, vector);
    }
}
