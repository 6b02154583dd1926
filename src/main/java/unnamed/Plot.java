package unnamed;

/**
 * A spot in a pen area that pets walk to. occupancy counts the pets that hold it as their target,
 * so a wandering pet can pick a free one.
 */
public final class Plot extends Entity {
    /**
     * Starts at 0, so a new plot counts as free.
     */
    public int occupancy;

    public Plot(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
