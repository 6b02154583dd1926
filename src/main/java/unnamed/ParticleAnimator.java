package unnamed;

/**
 * Moves a particle around a fixed origin: a sway of one pixel left and right, one step every 8
 * ticks of the particle's age.
 */
public final class ParticleAnimator {
    private static final int[] SWAY = {0, 1, 0, -1};
    private final Particle particle;
    private final int originX;
    private final int originY;

    public ParticleAnimator(Particle p, int x, int y) {
        this.particle = p;
        this.originX = x;
        this.originY = y;
    }

    public final void step() {
        // age >> 3 moves on every 8 ticks, and & 3 wraps the four steps, so one full sway takes 32
        // ticks.
        this.particle.x = this.originX + SWAY[(this.particle.age >> 3) & 3];
        this.particle.y = this.originY;
    }
}
