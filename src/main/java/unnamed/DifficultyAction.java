package unnamed;

import main.Game;

/**
 * Thông tin: shows the about text.
 */
final class DifficultyAction implements Action {
    public final void execute() {
        // Only shows an alert; no state is changed.
        Game.alert(TextResources.aboutText);
    }
}
