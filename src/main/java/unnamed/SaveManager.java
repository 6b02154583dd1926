/*
 * Stores save records in one record store and reads back those of a slot. save appends one new
 * record per call, so a slot collects every text saved to it rather than keeping only the latest.
 * load scans every record id in order and keeps those whose leading int equals the slot id.
 */
package unnamed;

import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

import main.Game;

/**
 * Keeps save records in the record store "Game3k-slots": one record each, holding the slot id,
 * the record's kind and its text.
 */
public final class SaveManager {
    /**
     * Created on first call; no lock guards this.
     */
    private static SaveManager instance;

    public static SaveManager getInstance() {
        if (instance == null) {
            instance = new SaveManager();
        }
        return instance;
    }

    /**
     * Record layout: int slot id, byte kind, then the text as a length-prefixed UTF string.
     */
    public void save(int slotId, byte kind, String text) {
        try {
            RecordBuffer buffer = new RecordBuffer(kind);
            buffer.output().writeInt(slotId);
            buffer.output().writeByte(kind);
            buffer.output().writeUTF(text);
            byte[] data = buffer.toBytes();
            // Opened with create set, so the first save makes the store.
            RecordStore store = RecordStore.openRecordStore("Game3k-slots", true);
            store.addRecord(data, 0, data.length);
            store.closeRecordStore();
            Game.showStatus(Messages.doneText);
        } catch (Exception e) {
            // Any failure to build or write the record ends here with only the error status.
            Game.showStatus(TextResources.errorText.trim());
        }
    }

    /** The records of one slot, oldest first. */
    public Vector load(int slotId) {
        Vector records = new Vector();
        try {
            RecordStore store = RecordStore.openRecordStore("Game3k-slots", true);
            // Record ids start at 1 and rise with each add, so id order gives oldest first; ids up
            // to getNextRecordID minus one are tried.
            for (int id = 1; id < store.getNextRecordID(); id++) {
                byte[] data;
                try {
                    data = store.getRecord(id);
                } catch (Exception gone) {
                    continue;
                }
                // The type byte is not used when reading; only the stream is needed.
                DataInputStream in = new RecordBuffer((byte) 0, data).input();
                if (in.readInt() == slotId) {
                    SaveRecord record = new SaveRecord();
                    record.kind = in.readByte();
                    record.label = in.readUTF();
                    records.addElement(record);
                }
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
        // On an error the records read so far are returned, possibly none.
        return records;
    }
}
