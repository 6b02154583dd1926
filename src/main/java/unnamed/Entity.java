package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something placed in the farm world at x, y (ground line), updated once per tick and drawn by
 * Grid. An entity that neither changes nor draws by itself, such as a Plot, keeps the defaults.
 */
public abstract class Entity {
    /** Pixels per world unit used by entities that scale their drawing. */
    public static int zoom = 1;
    public int x;
    public int y;
    public short height;
    public byte entityType;

    /**
     * Grid calls this once per tick; the default leaves the entity as it is.
     */
    public void update() {
    }

    public void render(Graphics g) {
    }
}
