/*
 * Holds the saved username/password pairs in a static Vector that is loaded when the class is
 * first used. The whole list is rewritten to the record store after every add or remove. Each pair
 * is stored as two consecutive UTF strings in a single record. The record is therefore read back
 * pair by pair until no bytes remain.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps the saved username/password pairs in record 1 of the "Game3k" record store.
 */
public final class AccountStore {
    /**
     * Each element is a two-string array, with the username at index 0 and the password at index
     * 1.
     */
    private static Vector accounts;
    private static RecordStore recordStore;

    static {
        accounts = new Vector();
        loadAccounts();
    }

    public AccountStore() throws RecordStoreException {
        recordStore = RecordStore.openRecordStore("Game3k", true);
    }

    /**
     * Any exception ends loading quietly and keeps whatever pairs were read before it.
     */
    private static void loadAccounts() {
        try {
            recordStore = RecordStore.openRecordStore("Game3k", true);
            if (recordStore.getNumRecords() == 0) {
                recordStore.closeRecordStore();
                return;
            }

            byte[] record = recordStore.getRecord(1);
            RecordBuffer buffer = new RecordBuffer((byte) 0, record);

            while (buffer.input().available() > 0) {
                accounts.addElement(new String[]{buffer.input().readUTF(), buffer.input().readUTF()});
            }

            recordStore.closeRecordStore();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * The in-memory list changes before saving, so it stays changed even if the save throws.
     */
    public static void removeAccount(int index) throws IOException {
        accounts.removeElementAt(index);
        saveAccounts();
    }

    static void addAccount(String username, String password) throws IOException {
        accounts.addElement(new String[]{username, password});
        saveAccounts();
    }

    public static Vector getAccounts() {
        return accounts;
    }

    private static void saveAccounts() throws IOException {
        try {
            recordStore = RecordStore.openRecordStore("Game3k", true);
            RecordBuffer buffer = new RecordBuffer((byte) 0);

            for (int i = 0; i < accounts.size(); ++i) {
                String[] account = (String[]) accounts.elementAt(i);
                buffer.output().writeUTF(account[0]);
                buffer.output().writeUTF(account[1]);
            }

            byte[] data = buffer.toBytes();
            // In an empty store the record is created by addRecord, and RMS numbers that first
            // record 1, which is the id read back on load.
            if (recordStore.getNumRecords() > 0) {
                recordStore.setRecord(1, data, 0, data.length);
            } else {
                recordStore.addRecord(data, 0, data.length);
            }

            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            // Store errors are rethrown as IOException, the single type that callers catch.
            throw new IOException(e.toString());
        }
    }
}
