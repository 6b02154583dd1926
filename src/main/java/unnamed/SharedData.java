package unnamed;

import java.util.Vector;

/**
 * What the lists share: the rows of the list that is open.
 */
public final class SharedData {
    /**
     * Null until assigned.
     */
    public Vector rows;
}
