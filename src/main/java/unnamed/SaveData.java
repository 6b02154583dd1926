package unnamed;

import java.util.Vector;

/**
 * The scenes NextRecordAction steps through: PlayerState records, one per farm visited.
 */
public final class SaveData {
    /**
     * Null until Quantity.recordOf first needs it.
     */
    public static Vector entries;
}
