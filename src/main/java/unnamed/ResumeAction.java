package unnamed;

import main.Game;

/**
 * Scoure Version: tells the version of this client.
 */
final class ResumeAction implements Action {
    public final void execute() {
        // The title, then on the next line the menu's version label and the version text.
        Game.alert(TextResources.gameTitle + "\n" + Messages.menuTexts[3] + " " + TextResources.versionText);
    }
}
