package unnamed;

import main.Game;

/**
 * An entry of the NPC list: goes on to that NPC's farm by its id.
 */
final class Quantity implements Action {
    private final int value;

    Quantity(int value) {
        this.value = value;
    }

    public final void execute() {
        Game.showStatus(Messages.nextFarmPrefix + this.value);
        SaveStore.getInstance().sync();
    }
}
