/*
 * Mutable holder for one record's fields. SaveSlotAction reads its kind.
 */
package unnamed;

public final class SaveRecord {
    public byte kind;
    public byte level;
    public byte tier;
    public boolean active;
    public boolean sold;
    public int count;
    public String label;
}
