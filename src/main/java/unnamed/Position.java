package unnamed;

/**
 * A point on the farm, with a tick counter for what is drawn there.
 */
public final class Position {
    public int x;
    public int y;
    public int tick;

    /**
     * Leaves the point at 0, 0 with tick 0.
     */
    public Position() {
    }

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Position(int x, int y, int tick) {
        this(x, y);
        this.tick = tick;
    }
}
