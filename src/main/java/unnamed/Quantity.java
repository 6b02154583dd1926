package unnamed;

import java.util.Vector;

import main.Game;

/**
 * An entry of the NPC list: goes to that NPC's farm by its id; the farms after it in the list
 * follow with NextRecordAction.
 */
final class Quantity implements Action {
    private final int value;

    Quantity(int value) {
        this.value = value;
    }

    /** The place of the NPC's farm in SaveData.entries, added there if missing. */
    static int recordOf(String name, int id) {
        // Created on first use, so callers need not set up SaveData.
        if (SaveData.entries == null) {
            SaveData.entries = new Vector();
        }
        for (int i = 0; i < SaveData.entries.size(); i++) {
            // Matches on sceneId alone; the name is used only for a new record, so an existing
            // farm keeps its name.
            if (((PlayerState) SaveData.entries.elementAt(i)).sceneId == id) {
                return i;
            }
        }
        PlayerState farm = new PlayerState();
        farm.farmName = name;
        farm.sceneId = id;
        SaveData.entries.addElement(farm);
        return SaveData.entries.size() - 1;
    }

    public final void execute() {
        // Points NextRecordAction at this farm's record before it runs.
        EncodedTexts.recordIndex = recordOf("", this.value);
        new NextRecordAction().execute();
        Game.showStatus(Messages.nextFarmPrefix + this.value);
    }
}
