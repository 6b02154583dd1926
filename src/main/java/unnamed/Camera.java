package unnamed;

/**
 * The farm view's scroll in pixels; stays at 0, 0 while the farm fits the screen.
 */
public final class Camera {
    /**
     * Made on first use; getInstance takes no lock.
     */
    private static Camera instance;
    public int x;
    public int y;

    private Camera() {
    }

    public static Camera getInstance() {
        if (instance == null) instance = new Camera();
        return instance;
    }
}
