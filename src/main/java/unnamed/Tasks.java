package unnamed;

import java.util.Hashtable;

/**
 * The answers the game still waits for, by action code (see RequestCounter).
 */
public final class Tasks {
    private static Tasks instance;
    /**
     * Starts null; neither get() nor the constructor creates the table.
     */
    public Hashtable pending;

    public static Tasks get() {
        if (instance == null) {
            instance = new Tasks();
        }
        return instance;
    }
}
