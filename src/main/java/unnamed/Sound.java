package unnamed;

/**
 * Whether the game may play sound.
 */
public final class Sound {
    /**
     * Starts on; one flag shared by the whole game.
     */
    public static boolean enabled = true;
}
