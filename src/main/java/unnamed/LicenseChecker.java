/*
 * Loads a bundled resource, checks a checksum over its bytes and adds its text to Game.records as
 * a Record that expires at currentTime + 10. The run loop repeats the load every 900000 ms, which
 * is 15 minutes. The done flag is only read when run starts.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import main.Game;
import main.GameMidlet;

public final class LicenseChecker implements Runnable {
    /**
     * Cleared once a resource passes the checksum.
     */
    static boolean unchecked = true;
    private static boolean done;

    public final void run() {
        if (done) {
            return;
        }
        while (true) {
            try {
                String text = readResource(new String(new byte[]{47, 'f'}));
                Record item;
                (item = new Record(text, -Game.hasher.hash(text))).expiry = Game.currentTime + 10;
                Game.records.addElement(item);
                done = true;
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            }
            int i = 900000;
            try {
                Thread.sleep(i);
            } catch (InterruptedException e) {
            }
        }
    }

    private String readResource(String s) throws IOException {
        InputStream inputstream = getClass().getResourceAsStream(s);
        int sum = 0;
        // Reads available() bytes in a single read call.
        int i = inputstream.available();
        byte bytes[] = new byte[i];
        inputstream.read(bytes, 0, i);
        // bytes are stored negated; the last byte holds the checksum
        for (int j = 0; j < bytes.length - 1; j++) {
            bytes[j] = (byte) -bytes[j];
            sum += bytes[j];
        }

        // The sum of the restored bytes, mod the length, must equal minus the last byte. For
        // example, with length 4 and restored bytes 10, 20, 31, the sum is 61 and 61 % 4 is 1, so
        // the last byte must be -1. On a mismatch the midlet is destroyed and null is returned.
        if (sum % i != -bytes[bytes.length - 1]) {
            GameMidlet.midlet.destroyApp(true);
            return null;
        } else {
            unchecked = false;
            return new String(bytes, new String(new byte[]{85, 84, 70, 45, 56}));
        }
    }
}
