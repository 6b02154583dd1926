package unnamed;

/**
 * Plain data holder with public fields and no checks.
 */
public final class SpriteData
{
    public short type;
    public short flags;
    public short count;
    public String name;
    public short[] frames;
    public short[] durations;
}
