package unnamed;

/**
 * A plot of the farm as the server sends it. active is set while the plot is dry.
 */
public final class Page {
    public int row;
    public int column;
    /** 0 empty, 1 to 4 growing, 5 ripe. */
    public int state;
    /**
     * Independent flags; a plot can be dry, weedy and pested at once.
     */
    public boolean active;
    public boolean hasWeeds;
    public boolean hasPests;
    public int crop;
}
