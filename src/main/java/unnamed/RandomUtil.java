package unnamed;

import java.util.Random;

/**
 * Random numbers from one shared generator.
 */
public final class RandomUtil {
    /**
     * One generator, seeded once when the class loads, serves all callers.
     */
    private static final Random random = new Random();

    private RandomUtil() {
    }

    /** A value in [0, n); 0 when n <= 0. */
    public static int nextInt(int n) {
        if (n <= 0) return 0;
        return random.nextInt(n);
    }

    /** A value in [-n/2, n/2), e.g. -3 to 2 for n = 6; 0 when n <= 0. */
    public static int nextSigned(int n) {
        if (n <= 0) return 0;
        // For odd n, e.g. 5, the range is -2 to 2.
        return nextInt(n) - n / 2;
    }

    /** A value in [a, b], both ends included; a when b < a. */
    public static int between(int a, int b) {
        // e.g. between(3, 5) gives 3, 4 or 5.
        return a + nextInt(b - a + 1);
    }
}
