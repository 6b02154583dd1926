/*
 * Holds three parallel entries. Each entry gets a random frame from RandomUtil.nextInt(8), a
 * direction of 1 or -1, and a speed of 6. Each entry's offset is -20 times its index, which gives
 * offsets of 0, -20 and -40.
 */
package unnamed;

public final class Squad {
    int kind;
    int slot;
    int[] damages;
    int[] offsets;
    byte[] frames;
    byte[] directions;
    byte[] speeds;

    public Squad(int kind, int slot) {
        this.kind = kind;
        this.slot = slot;
        this.damages = new int[3];
        this.offsets = new int[3];
        this.frames = new byte[3];
        this.directions = new byte[3];
        this.speeds = new byte[3];

        for(int i = 0; i < 3; ++i) {
            this.frames[i] = (byte)RandomUtil.nextInt(8);
            this.offsets[i] = -i * 20;
            this.directions[i] = (byte)(RandomUtil.nextInt(2) == 0 ? 1 : -1);
            this.speeds[i] = 6;
        }

    }
}
