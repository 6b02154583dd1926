package unnamed;

import java.util.Vector;

/**
 * The logged-in player: farm name, money, the requests still waiting for an answer.
 */
public final class PlayerState {
    public String farmName = "";
    public int money;
    /** 2 while the farm is only visited, when its items can't be chosen. */
    public int state;
    public int sceneId = 9;
    /**
     * Holds the type of each sent request; every RESULT answer removes the oldest entry.
     */
    public Vector pending = new Vector();
}
