package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The catalog of items, crops and pets by id, with the player's products. Entries and images are
 * made on first use and dropped by reset().
 */
public final class Catalog {
    public static ProductInfo[] productInfos = new ProductInfo[0];
    public static Vector products = new Vector();
    /**
     * One shared entry per id, so a change to an entry shows for every caller.
     */
    private static final Hashtable entries = new Hashtable();
    private static final Hashtable images = new Hashtable();
    /**
     * Returned for negative ids; drawImage skips images whose status is -1.
     */
    private static final ImageEntry missing = new ImageEntry();

    private Catalog() {
    }

    public static void drawImage(Graphics g, int id, int x, int y, int anchor) {
        ImageEntry image = getImage(id);
        if (image.status != -1) g.drawImage(image.image, x, y, anchor);
    }

    public static void drawSprite(Graphics g, int id, int x, int y, int anchor) {
        findById(id).draw(g, 0, x, y, anchor);
    }

    /** The id's picture, a 24 x 24 (times tileScale) placeholder; ids below 0 are missing. */
    public static ImageEntry getImage(int id) {
        if (id < 0) return missing;
        Integer key = new Integer(id);
        ImageEntry image = (ImageEntry) images.get(key);
        if (image == null) {
            // With tileScale 2 the placeholder is 48 by 48.
            int size = 24 * GameScreen.tileScale;
            image = new ImageEntry(Sprites.colorOf(id), size, size);
            images.put(key, image);
        }
        return image;
    }

    /** The entry with its name taken from the player's item of that id, when there is one. */
    public static CatalogEntry getEntry(int id) {
        CatalogEntry entry = findById(id);
        // Ids above 32767 wrap when cast to short for this lookup.
        ItemInfo item = GameCanvas.getItemInfo((short) id);
        // The shared entry keeps the name, so later findById calls for that id return it too.
        if (item != null && item.name != null) entry.name = item.name;
        return entry;
    }

    /**
     * These all go through findById, so an id gives the same entry whichever call is used.
     */
    public static CatalogEntry getPetTemplate(int id) {
        return findById(id);
    }

    public static CatalogEntry getCrop(int id) {
        return findById(id);
    }

    public static CatalogEntry spriteFor(int id) {
        return findById(id);
    }

    public static CatalogEntry itemInfo(int id) {
        return findById(id);
    }

    public static CatalogEntry findById(int id) {
        Integer key = new Integer(id);
        CatalogEntry entry = (CatalogEntry) entries.get(key);
        if (entry == null) {
            entry = new CatalogEntry(id);
            entries.put(key, entry);
        }
        return entry;
    }

    /** Forgets the products and every entry and image made so far. */
    public static void reset() {
        // An empty array rather than null, so callers can loop over it right away.
        productInfos = new ProductInfo[0];
        products.removeAllElements();
        // Entries and images handed out earlier stay with their holders; new calls get fresh ones.
        entries.clear();
        images.clear();
    }
}
