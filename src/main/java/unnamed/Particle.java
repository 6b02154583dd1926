package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One particle of an effect. Weather effects move their particles themselves; a particle placed in
 * Grid.effects (a landing shadow) ages by update(), shrinks and lightens over period ticks and then
 * removes itself.
 */
public final class Particle {
    public int x;
    public int y;
    public int kind;
    public int layer;
    public int period;
    public int drift;
    public int frame;
    public int age;
    public ParticleAnimator animator;

    public Particle(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void update() {
        this.age++;
        if (this.animator != null) this.animator.step();
        // Only Grid.effects is cleaned. A particle kept elsewhere stays where it is after its
        // period ends.
        if (this.age >= this.period) Grid.effects.removeElement(this);
    }

    public final void render(Graphics g) {
        // A period of 0 would divide by zero below, so such a particle draws nothing.
        if (this.period <= 0 || this.age >= this.period) return;
        int left = this.period - this.age;
        // 10x4 when new, down to 2x1 at the end; grey 0x40 rising to 0xA0.
        int w = 2 + 8 * left / this.period;
        int h = 1 + 3 * left / this.period;
        int grey = 0xA0 - 0x60 * left / this.period;
        g.setColor(grey, grey, grey);
        g.fillArc(this.x - w / 2, this.y - h / 2, w, h, 0, 360);
    }
}
