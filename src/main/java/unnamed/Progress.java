package unnamed;

/**
 * The login in progress: active while it runs, step counts its stages (1 connecting, 2 logged in).
 */
public final class Progress {
    public static boolean active;
    /**
     * 0 after Session.clear; the login screen shows it as step/2.
     */
    public static int step;
}
