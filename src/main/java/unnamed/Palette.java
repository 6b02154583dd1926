package unnamed;

/**
 * Theme colours, indexed by Grid.themeIndex: light, sun, sky, rose.
 */
public final class Palette {
    /**
     * Four entries, so themeIndex must stay within 0 to 3.
     */
    public static int[] colors = {0xFFFFFF, 0xFFE080, 0x80D8FF, 0xFF9AA8};
}
