package unnamed;

/**
 * Layout switches shared by the lists: compact draws flat panels, scrollY is the shop grid's
 * scroll offset.
 */
public final class Layout {
    public static boolean compact;
    /**
     * One static offset, shared by every shop grid.
     */
    public static int scrollY;
}
