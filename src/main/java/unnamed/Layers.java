package unnamed;

/**
 * The weather effect shown over the farm, or null.
 */
public final class Layers {
    /**
     * One static slot, so only one weather effect shows at a time.
     */
    public static Effect current;
}
