package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Game;

/**
 * The farm world being shown: its tiles, its entities (pets, flying items) and its effect lists,
 * updated and painted once per tick. Effect lists by FrameAnimation.anchorMode: 0 attached,
 * 1 ground, 2 overlay, 3 screen; effects holds particles such as landing shadows.
 */
public final class Grid {
    public static Vector attachedEffects = new Vector();
    public static Vector groundEffects = new Vector();
    public static Vector overlayEffects = new Vector();
    public static Vector screenEffects = new Vector();
    public static Vector effects = new Vector();
    public static Vector entities = new Vector();
    public static Vector cells = new Vector();
    /** Tile ids, row-major, columns per row. */
    public static int[] tiles;
    public static int columns;
    public static int rows;
    public static int level;
    public static int filled;
    /** The farm being shown. */
    public static Object current;
    /** The ground shadow under flying items, made by the first paint. */
    public static Image shadowImage;
    public static int themeIndex;

    private Grid() {
    }

    /** The pet with that id, else the flying item with that index, else null. */
    public static Entity findEntity(int id) {
        for (int i = 0; i < entities.size(); i++) {
            Object e = entities.elementAt(i);
            // Pets are searched first, so a pet id hides a flying item whose index is the same
            // number.
            if (e instanceof Pet && ((Pet) e).id == id) return (Entity) e;
        }
        for (int i = 0; i < entities.size(); i++) {
            Object e = entities.elementAt(i);
            if (e instanceof FlyingItem && ((FlyingItem) e).index == id) return (Entity) e;
        }
        return null;
    }

    /** True outside the pen: penColumns cells of 24 wide and 72 high from the pen origin. */
    public static boolean isBlocked(int x, int y) {
        Position o = GameCanvas.penOrigin;
        // 2 * 24 + 24 is the pen height of 72, as in Pet.placeNearPlayer. The right and bottom
        // edges count as blocked.
        return x < o.x || y < o.y || x >= o.x + GameCanvas.penColumns * 24 || y >= o.y + 2 * 24 + 24;
    }

    /** Takes a landed item off the farm and plays a puff where it landed. */
    public static void finishFlyingItem(FlyingItem f) {
        // The item leaves the list before the puff is queued. The puff keeps the item's last
        // position.
        entities.removeElement(f);
        FrameAnimation puff = new FrameAnimation();
        puff.animId = 0;
        puff.anchorMode = 1;
        puff.x = f.x;
        puff.y = f.y;
        groundEffects.addElement(puff);
    }

    /** One tick of everything on the farm; items may remove themselves meanwhile. */
    public static void update() {
        updateEntities(entities);
        updateEntities(groundEffects);
        updateEntities(attachedEffects);
        updateEntities(overlayEffects);
        updateEntities(screenEffects);
        // Each list is copied before the loop because updates may remove items, as Particle.update
        // does. Removing from the live Vector mid-loop would skip the next element.
        Object[] list = snapshot(effects);
        for (int i = 0; i < list.length; i++) ((Particle) list[i]).update();
        list = snapshot(Game.floatingTexts);
        for (int i = 0; i < list.length; i++) ((FloatingText) list[i]).update();
    }

    private static void updateEntities(Vector v) {
        Object[] list = snapshot(v);
        for (int i = 0; i < list.length; i++) ((Entity) list[i]).update();
    }

    /**
     * Paints back to front: ground effects, entities (lower y first), attached and overlay effects,
     * particles, floating texts, all scrolled by the camera; then screen effects unscrolled.
     */
    public static void paint(Graphics g) {
        // Made on the first paint, not at class load, so it is 12 x 4 and reused from then on.
        if (shadowImage == null) shadowImage = makeShadow(12, 4);
        int cx = Camera.getInstance().x;
        int cy = Camera.getInstance().y;
        g.translate(-cx, -cy);
        paintEntities(g, snapshot(groundEffects));
        Object[] list = snapshot(entities);
        // Insertion sort by y, so nearer entities cover farther ones.
        for (int i = 1; i < list.length; i++) {
            Object e = list[i];
            int j = i - 1;
            // The strict > keeps entities with equal y in their list order from tick to tick, so
            // they don't flicker.
            while (j >= 0 && ((Entity) list[j]).y > ((Entity) e).y) { list[j + 1] = list[j]; j--; }
            list[j + 1] = e;
        }
        paintEntities(g, list);
        paintEntities(g, snapshot(attachedEffects));
        paintEntities(g, snapshot(overlayEffects));
        list = snapshot(effects);
        for (int i = 0; i < list.length; i++) ((Particle) list[i]).render(g);
        list = snapshot(Game.floatingTexts);
        for (int i = 0; i < list.length; i++) ((FloatingText) list[i]).render(g);
        // This undoes the camera shift, so screen effects are drawn at fixed screen positions.
        g.translate(cx, cy);
        paintEntities(g, snapshot(screenEffects));
    }

    private static void paintEntities(Graphics g, Object[] list) {
        for (int i = 0; i < list.length; i++) ((Entity) list[i]).render(g);
    }

    private static Object[] snapshot(Vector v) {
        Object[] copy = new Object[v.size()];
        v.copyInto(copy);
        return copy;
    }

    /** A w x h dark ellipse, half transparent, on a transparent ground. */
    private static Image makeShadow(int w, int h) {
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Inside when (dx / rx)^2 + (dy / ry)^2 <= 1, using doubled coordinates.
                int dx = 2 * x + 1 - w;
                int dy = 2 * y + 1 - h;
                // The test is multiplied through by w^2 h^2 to avoid division. For 12 x 4, pixel
                // (6, 2) gives dx 1, dy 1: 16 + 144 <= 2304, so it is inside. Corner (11, 3) gives
                // 11, 3: 1936 + 1296 > 2304, so it is outside.
                if (dx * dx * h * h + dy * dy * w * w <= w * w * h * h) argb[y * w + x] = 0x80000000;
            }
        }
        // Alpha is processed, so 0x80 is half transparent and untouched zero pixels are fully
        // transparent.
        return Image.createRGBImage(argb, w, h, true);
    }

    /** Empties the world's lists. */
    public static void clear() {
        attachedEffects.removeAllElements();
        groundEffects.removeAllElements();
        overlayEffects.removeAllElements();
        screenEffects.removeAllElements();
        effects.removeAllElements();
        entities.removeAllElements();
        cells.removeAllElements();
        // Tiles, level, shadowImage and the other fields keep their values; only the lists are
        // emptied.
        Game.floatingTexts.removeAllElements();
    }
}
