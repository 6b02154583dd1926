package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * What the catalog knows of one id: its drawing (a placeholder box per id and frame), its name,
 * its item-sheet frame and, used as a pet template, the frame rows per action.
 */
public final class CatalogEntry {
    /** Row 0 idle (a slow bob), row 1 walking. */
    private static final byte[][] PET_FRAMES = {{0, 0, 0, 1, 1, 1}, {0, 0, 1, 1}};
    /** The id. */
    public short id;
    public String name;
    /** Pet frames indexed [action][frameStep]. */
    public byte[][] frames = PET_FRAMES;
    /** The item-sheet frame; the sheet is numbered by item id. */
    public int frame;

    /**
     * Every entry starts with the same PET_FRAMES arrays, so writing into frames changes them for
     * all entries; name defaults to the id as text.
     */
    CatalogEntry(int id) {
        // Cast to short, so ids above 32767 wrap.
        this.id = (short) id;
        this.frame = id;
        this.name = String.valueOf(id);
    }

    /** Draws the placeholder of this id's frame, 16 x 16 times tileScale, at the anchor. */
    public final void draw(Graphics g, int frame, int x, int y, int anchor) {
        // With tileScale 2 the box is 32 by 32.
        int size = 16 * GameScreen.tileScale;
        // The colour seed gives each id eight frame slots: id 3, frame 1 gives 25; frame 8 and
        // above overlap the next id.
        Sprites.drawBox(g, Sprites.colorOf(this.id * 8 + frame), x, y, size, size, anchor);
    }

    public final void drawFrame(Graphics g, int frame, int x, int y, int anchor) {
        draw(g, frame, x, y, anchor);
    }

    public final void paintIcon(Graphics g, int frame, int x, int y, int anchor) {
        draw(g, frame, x, y, anchor);
    }
}
