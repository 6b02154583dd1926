package unnamed;

/**
 * The world map scene. This client has no world map, so instance stays null; the flags are what
 * floating texts check for its zoomed and editing views.
 */
public final class WorldScene {
    /**
     * Stays null in this client; code reading it must allow for null.
     */
    public static GameScreen instance;
    public static boolean zoomed;
    public static boolean editing;
}
