package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A farm animal: its kind (type 10, 20, 40 or 50), its pen cell and its state. Also serves as the
 * shared drawing template Sprites keeps per type id.
 */
public class Animal extends Pet {
    public int type;
    /** Pen column and row. */
    public int[] position = new int[2];
    /** Index into Sprites.animalTypes. */
    public int typeIndex;
    public boolean hungry;
    /** ailments[0] diarrhoea, ailments[1] flu. */
    public boolean[] ailments = new boolean[2];

    public Animal(int id, int type) {
        super(id, (byte) type);
        this.type = type;
        // Worked out once here; a later change to type does not update it.
        this.typeIndex = Sprites.typeIndexOf(type);
    }

    int kind() {
        return this.type;
    }

    /** Draws the placeholder at (x, y) scaled by tileScale; HCENTER | VCENTER centres it, HCENTER | BOTTOM stands it on y. */
    public final void draw(Graphics g, int x, int y, int anchor) {
        // The body size in pixels follows tileScale.
        int w = bodyWidth() * GameScreen.tileScale;
        int h = bodyHeight() * GameScreen.tileScale;
        int cx = x;
        // LEFT makes x the left edge and RIGHT the right edge; with neither, x is the centre.
        if ((anchor & Graphics.LEFT) != 0) cx = x + w / 2;
        else if ((anchor & Graphics.RIGHT) != 0) cx = x - w / 2;
        int bottom = y + h;
        // With neither VCENTER nor BOTTOM, y is the top edge, so the bottom lies at y + h.
        if ((anchor & Graphics.VCENTER) != 0) bottom = y + h / 2;
        else if ((anchor & Graphics.BOTTOM) != 0) bottom = y;
        // paintBody takes the centre x and the bottom y.
        paintBody(g, cx, bottom, GameScreen.tileScale);
    }
}
