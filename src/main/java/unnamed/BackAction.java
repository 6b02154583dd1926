package unnamed;

import main.Game;

/**
 * Logs out: closes the connection, empties the farm world and goes back to the login screen.
 */
final class BackAction implements Action {
    public final void execute() {
        // The connection is closed before the world is emptied; scene 8 is the login screen.
        SaveStore.getInstance().logout();
        Game.resetScene();
        Cleaner.instance.clear();
        SceneChanger.getInstance().openScene(8);
    }
}
