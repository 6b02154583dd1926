package unnamed;

import java.util.Vector;

/**
 * A save slot: its id, the value typed for it, and the records SaveManager keeps in it.
 */
public class SaveSlot {
    public int slotId;
    public int value;
    public Vector records = new Vector();

    public SaveSlot(int slotId) {
        this.slotId = slotId;
        refresh();
    }

    /** Reads the slot's records again. */
    public void refresh() {
        // Replaces the list, so a Vector taken from records before keeps the old entries.
        this.records = SaveManager.getInstance().load(this.slotId);
    }
}
