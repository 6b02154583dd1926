package unnamed;

/**
 * The player's own farm scene; active while it is shown and answering.
 */
public abstract class HomeScene extends BaseWidget {
    public boolean active = true;

    /** Moves the scene's world one frame, also while a menu or dialog over it takes the keys. */
    public abstract void animate();

    public static HomeScene getInstance() {
        // The home scene is always the GameCanvas instance.
        return GameCanvas.getInstance();
    }
}
