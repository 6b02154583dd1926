package unnamed;

/**
 * An entity that moves by itself, speed world units per tick.
 */
public abstract class Actor extends Entity {
    /**
     * Defaults to one unit per tick.
     */
    public int speed = 1;
}
