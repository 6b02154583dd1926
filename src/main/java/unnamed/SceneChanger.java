package unnamed;

import main.Game;
import main.GameMidlet;

/**
 * Moves between the login screen and the farm: logs in (the farm screen follows the server's
 * farm), and opens scenes by id (8 the login screen, 9 the farm).
 */
public final class SceneChanger implements Runnable {
    private static SceneChanger instance;
    private String username;
    private String password;
    private String version;

    public static SceneChanger getInstance() {
        if (instance == null) {
            instance = new SceneChanger();
        }
        return instance;
    }

    /** Connects and logs in on its own thread. */
    public void change(String username, String password, String version) {
        // Kept in fields because run takes no arguments.
        this.username = username;
        this.password = password;
        this.version = version;
        // Shows step 1 until LOGIN_OK sets it to 2.
        Progress.active = true;
        Progress.step = 1;
        // Connecting blocks, so it runs off the calling thread.
        new Thread(this).start();
    }

    public void run() {
        try {
            SaveStore.getInstance().login(this.username, this.password, this.version);
        } catch (Exception e) {
            // A failed connect ends the progress and shows the error text with the exception's
            // message.
            Progress.active = false;
            Game.alert(TextResources.errorText.trim() + ": " + e.getMessage());
        }
    }

    /** Scene 8 is the login screen; any other scene is the farm, asked again from the server. */
    public void openScene(int sceneId) {
        if (sceneId == 8) {
            GameMidlet.screenId = 8;
            Game.setScreen(Session.get());
        } else {
            GameCanvas.getInstance().showScene(sceneId, true);
        }
    }
}
