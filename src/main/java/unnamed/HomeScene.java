package unnamed;

/**
 * The player's own farm scene; active while it is shown and answering.
 */
public abstract class HomeScene extends BaseWidget {
    public boolean active = true;

    public static HomeScene getInstance() {
        return GameCanvas.getInstance();
    }
}
