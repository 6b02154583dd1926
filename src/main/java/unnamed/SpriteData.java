/*
 * Plain data holder with public fields and no behaviour of its own.
 */
package unnamed;

public final class SpriteData
{
    public short type;
    public short itemId;
    public short count;
    public String name;
    public short[] itemIds;
    public short[] amounts;
}
