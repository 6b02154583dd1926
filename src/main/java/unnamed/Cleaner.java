package unnamed;

import main.Game;

/**
 * Empties the farm world: its entities, effects, floating texts and weather; no farm is shown.
 */
public final class Cleaner {
    public static final Cleaner instance = new Cleaner();

    public void clear() {
        Grid.clear();
        Game.floatingTexts.removeAllElements();
        // A null current layer and grid is the no-farm state.
        Layers.current = null;
        Grid.current = null;
    }
}
