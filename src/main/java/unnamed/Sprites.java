package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The asset registry of animals, items, icons and frame animations. Every picture is a placeholder
 * box in a colour picked from the id; entries are made on first use.
 */
public final class Sprites {
    /** Animal kinds in animalTypes order; any other id (an item) uses the last entry. */
    private static final int[] TYPE_IDS = {10, 20, 40, 50};
    /** Each kind's label in TextResources.sellMenuItems: fish, chicken, pig, duck. */
    private static final int[] SELL_LABELS = {3, 1, 0, 2};
    private static final int[] COLORS = {0xE8C890, 0xF0E0A0, 0xF0A8A8, 0xA8C8F0, 0xB8E098, 0xD0B8F0, 0xF0C070, 0xC8C8C8};
    /**
     * The number of colours sets how many animations exist.
     */
    private static final int[] ANIMATION_COLORS = {0xFFFFFF, 0xFFF060, 0xA0F0A0, 0x90C8FF};
    private static final int ITEM_SIZE = 16;
    private static final int ICON_SIZE = 12;
    /** Sizes per kind: an adult body (Pet.bodyWidth and bodyHeight at stage 2), then an item box. */
    public static ImageEntry[] animalTypes = {
        new ImageEntry(16, 11), new ImageEntry(16, 11), new ImageEntry(16, 11), new ImageEntry(16, 11),
        new ImageEntry(ITEM_SIZE, ITEM_SIZE)
    };
    /**
     * Each cache fills on first use and is never cleared.
     */
    private static final Hashtable animals = new Hashtable();
    private static final Hashtable items = new Hashtable();
    private static final Hashtable icons = new Hashtable();
    private static final Animation[] animations = new Animation[ANIMATION_COLORS.length];

    private Sprites() {
    }

    /** The index of a kind in animalTypes. */
    static int typeIndexOf(int typeId) {
        for (int i = 0; i < TYPE_IDS.length; i++) {
            // Any id not listed returns TYPE_IDS.length, which is the item box at the end of
            // animalTypes.
            if (TYPE_IDS[i] == typeId) return i;
        }
        return TYPE_IDS.length;
    }

    /** One colour of the placeholder palette, spread so that nearby ids differ. */
    static int colorOf(int key) {
        // The mask keeps the index in 0..7, so COLORS must stay eight entries long. Key 10 gives
        // 10 ^ 1 = 11, and 11 & 7 = 3.
        return COLORS[(key ^ (key >>> 3)) & 7];
    }

    static int darker(int color) {
        // Each channel becomes two thirds, rounded down, and any alpha byte is dropped. 0xE8C890
        // becomes 0x9A8560.
        return ((color >> 16 & 0xFF) * 2 / 3) << 16 | ((color >> 8 & 0xFF) * 2 / 3) << 8 | (color & 0xFF) * 2 / 3;
    }

    /** Fills a w x h box with a darker frame, placed at x, y by anchor. */
    static void drawBox(Graphics g, int color, int x, int y, int w, int h, int anchor) {
        // HCENTER wins over RIGHT and VCENTER over BOTTOM; with LEFT or TOP the point is already
        // the corner.
        if ((anchor & Graphics.HCENTER) != 0) x -= w / 2;
        else if ((anchor & Graphics.RIGHT) != 0) x -= w;
        if ((anchor & Graphics.VCENTER) != 0) y -= h / 2;
        else if ((anchor & Graphics.BOTTOM) != 0) y -= h;
        g.setColor(color);
        g.fillRect(x, y, w, h);
        g.setColor(darker(color));
        // drawRect covers one pixel more than its size, so w - 1 and h - 1 keep the frame inside
        // the fill.
        g.drawRect(x, y, w - 1, h - 1);
    }

    /** The shared adult template of a kind, used to draw it. */
    public static Animal getAnimal(int typeId) {
        // One shared template per kind, so any change to it shows wherever that kind is drawn.
        Integer key = new Integer(typeId);
        Animal animal = (Animal) animals.get(key);
        if (animal == null) {
            animal = new Animal(-1, typeId);
            animal.growthStage = 2;
            animals.put(key, animal);
        }
        return animal;
    }

    /** Frame animations 0 to 3 (a puff that grows and scatters, in four colours); else null. */
    public static Animation getAnimation(int id) {
        // Built once on first request; ids outside 0..3 get null.
        if (id < 0 || id >= animations.length) return null;
        if (animations[id] == null) animations[id] = buildAnimation(id);
        return animations[id];
    }

    private static Animation buildAnimation(int id) {
        // The scale is read only when the animation is first built; a later change to tileScale
        // does not rebuild it.
        int scale = GameScreen.tileScale;
        Image image = Image.createImage(20 * scale, 8 * scale);
        Graphics g = image.getGraphics();
        // The whole image is one fill, so every part cuts a plain block of the colour.
        g.setColor(ANIMATION_COLORS[id]);
        g.fillRect(0, 0, 20 * scale, 8 * scale);
        FramePart[] parts = {
            new FramePart(0, 0, 0, 2, 2), new FramePart(1, 2, 0, 4, 4),
            new FramePart(2, 6, 0, 6, 6), new FramePart(3, 12, 0, 8, 8)
        };
        // The first four frames each hold one larger part; the last two split into four pieces
        // that move apart.
        AnimationFrame[] frames = {
            frame(new int[] {0}, new int[] {-1}, new int[] {-5}),
            frame(new int[] {1}, new int[] {-2}, new int[] {-6}),
            frame(new int[] {2}, new int[] {-3}, new int[] {-7}),
            frame(new int[] {3}, new int[] {-4}, new int[] {-8}),
            frame(new int[] {1, 1, 1, 1}, new int[] {-7, 3, -7, 3}, new int[] {-10, -10, -2, -2}),
            frame(new int[] {0, 0, 0, 0}, new int[] {-10, 8, -10, 8}, new int[] {-12, -12, 0, 0})
        };
        // The sequence plays frames 0 to 5 once each and must not name a frame past the six above.
        return new Animation(image, parts, frames, new byte[] {0, 1, 2, 3, 4, 5});
    }

    private static AnimationFrame frame(int[] ids, int[] xs, int[] ys) {
        byte[] partIds = new byte[ids.length];
        short[] partX = new short[ids.length];
        short[] partY = new short[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Narrowing casts wrap without warning, so part ids must fit in a byte and offsets in
            // a short.
            partIds[i] = (byte) ids[i];
            partX[i] = (short) xs[i];
            partY[i] = (short) ys[i];
        }
        return new AnimationFrame(partIds, partX, partY);
    }

    /** An item's picture, 16 x 16 times tileScale. */
    public static ImageEntry getItemInfo(int typeId) {
        return entry(items, typeId, ITEM_SIZE);
    }

    public static void drawItem(Graphics g, int id, int x, int y, int anchor) {
        g.drawImage(getItemInfo(id).image, x, y, anchor);
    }

    /** Draws a frame of the item sheet, which is numbered by item id. */
    public static void drawFrame(Graphics g, int frame, int x, int y, int anchor) {
        // Item ids double as frame numbers.
        drawItem(g, frame, x, y, anchor);
    }

    /** A list icon, 12 x 12 times tileScale; null for ids below 0. */
    public static ImageEntry get(int id) {
        // Negative ids have no icon; draw() then draws nothing.
        if (id < 0) return null;
        return entry(icons, id, ICON_SIZE);
    }

    public static void draw(Graphics g, int id, int x, int y, int anchor) {
        ImageEntry icon = get(id);
        if (icon != null) g.drawImage(icon.image, x, y, anchor);
    }

    public static void draw(Graphics g, Image image, int x, int y, int anchor) {
        if (image != null) g.drawImage(image, x, y, anchor);
    }

    private static ImageEntry entry(Hashtable cache, int id, int size) {
        Integer key = new Integer(id);
        ImageEntry image = (ImageEntry) cache.get(key);
        if (image == null) {
            // The size is fixed at first lookup. Items and icons use separate caches, so one id
            // can have a 16 and a 12 box in the same colour.
            image = new ImageEntry(colorOf(id), size * GameScreen.tileScale, size * GameScreen.tileScale);
            cache.put(key, image);
        }
        return image;
    }

    /** The kind's name, the sell menu's label without "Bán "; the type number for another kind. */
    public static String nameOf(Animal a) {
        // Items and unknown kinds fall past SELL_LABELS and show the raw type number.
        if (a.typeIndex >= SELL_LABELS.length) return String.valueOf(a.type);
        return afterFirstWord(TextResources.sellMenuItems[SELL_LABELS[a.typeIndex]]);
    }

    /** "đói" or "Không đói", then ", tiêu chảy" and ", cúm" for the ailments it has. */
    public static String statusOf(Animal a) {
        // Hungry shows notHungry without its first word; not hungry shows the whole text.
        StringBuffer status = new StringBuffer(a.hungry ? afterFirstWord(Messages.notHungry) : Messages.notHungry.trim());
        // healTexts[1] and [3] read "Hết tiêu chảy" and "Hết cúm".
        if (a.ailments[0]) status.append(", ").append(afterFirstWord(Messages.healTexts[1]));
        if (a.ailments[1]) status.append(", ").append(afterFirstWord(Messages.healTexts[3]));
        return status.toString();
    }

    private static String afterFirstWord(String text) {
        text = text.trim();
        // With no space, indexOf gives -1, so the whole trimmed text comes back.
        return text.substring(text.indexOf(' ') + 1);
    }
}
