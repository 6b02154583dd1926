package unnamed;

import main.Game;

/**
 * Logs out: closes the connection and goes back to the login screen.
 */
final class BackAction implements Action {
    public final void execute() {
        SaveStore.getInstance().logout();
        Game.resetScene();
        SceneChanger.getInstance().openScene(8);
    }
}
