package unnamed;

/**
 * Display settings: fullscreen, and the flags kept for the farm screen (flags[4] is fullscreen).
 */
public final class Settings {
    public static boolean fullscreen;
    private static Settings instance;
    /**
     * Eight flags, all 0 until set.
     */
    public byte[] flags = new byte[8];

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }
}
