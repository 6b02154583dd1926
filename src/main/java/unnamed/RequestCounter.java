package unnamed;

import java.util.Hashtable;

/**
 * Counts the answers expected for each action code, so the game can tell when a pass is answered.
 */
public final class RequestCounter {
    /** Expects n more answers for the action. */
    public static synchronized void expect(int action, int n) {
        Tasks tasks = Tasks.get();
        if (tasks.pending == null) {
            tasks.pending = new Hashtable();
        }
        // Adds to what is left, so two calls with 2 leave 4 expected.
        tasks.pending.put(new Integer(action), new Integer(remaining(action) + n));
    }

    /** One answer came for the action. */
    public static synchronized void answer(int action) {
        int left = remaining(action);
        // Never drops below 0; an answer nobody expected changes nothing.
        if (left > 0) {
            Tasks.get().pending.put(new Integer(action), new Integer(left - 1));
        }
    }

    public static synchronized int remaining(int action) {
        Hashtable pending = Tasks.get().pending;
        // No table yet counts as 0 for every action.
        Integer left = pending == null ? null : (Integer) pending.get(new Integer(action));
        return left == null ? 0 : left.intValue();
    }
}
