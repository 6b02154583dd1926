/*
 * Level 10 shows alert 9; any other level opens scene 9 after resetting the screen.
 */
package unnamed;

import main.Game;

final class LevelSelectAction implements Action
{
    @Override
    public final void execute() {
        Game.resetScreen();
        if (Grid.level == 10) {
            Alerts.getInstance().show(9, -1);
            return;
        }
        Game.resetScreen();
        SceneChanger.getInstance().openScene(9);
    }
}
