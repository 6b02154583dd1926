package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen-wide effect such as weather: paintBack draws behind the world's front layer and
 * paintFront over it. finish() asks it to wind down; reset() ends it.
 */
public abstract class Effect {
    public boolean finishing;

    public void reset() {
        // Clears the slot only if it still holds this effect, so a newer effect already in place
        // is kept.
        if (Layers.current == this) Layers.current = null;
    }

    /** Lets the effect run out: particles are no longer respawned and reset() follows. */
    public void finish() {
        this.finishing = true;
    }

    public abstract void update();

    public abstract void paintBack(Graphics g);

    public abstract void paintFront(Graphics g);
}
