package main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.microemu.app.Headless;

/**
 * Test helper: starts the game-server stand-in on a free loopback port and the MIDlet in
 * MicroEmulator headless, once per test run, and presses keys as a user would.
 */
public final class Phone {
    public static final List<String> serverLines = new ArrayList<>();
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        // Port 0 lets the server pick a free port. The port is read back from the end of its first
        // output line.
        Process server = new ProcessBuilder("java", "stubs/FarmServer.java", "0", "stubs/farm.txt")
                .redirectErrorStream(true).start();
        // Stops the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
        String first = out.readLine();
        String port = first.substring(first.lastIndexOf(':') + 1);
        // Keeps draining server output into serverLines. Every access to the list holds its lock.
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    synchronized (serverLines) {
                        serverLines.add(line);
                    }
                }
            } catch (Exception e) {
            }
        });
        // Daemon, so the reader never keeps the JVM alive.
        reader.setDaemon(true);
        reader.start();
        File jad = new File("target/test.jad");
        try (FileWriter w = new FileWriter(jad)) {
            // The game finds the server through the Game-Server property of this JAD.
            w.write("MIDlet-1: AutoFarm,,main.GameMidlet\nMIDlet-Name: AutoFarm\nMIDlet-Vendor: unnamed\n"
                    + "MIDlet-Version: 2.2.2\nGame-Server: socket://127.0.0.1:" + port + "\n");
        }
        // In-memory record stores start empty on each run and are lost at exit.
        Headless.main(new String[]{"--usesystemclassloader", "--rms", "memory", "--propertiesjad", jad.getPath(),
                "--resizableDevice", "240", "320", "main.GameMidlet"});
        waitFor(() -> Game.running);
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms and fails after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the server has printed a line starting with the text, and returns it. */
    public static String serverLine(String start) throws Exception {
        // A one-slot array carries the match out of the lambda.
        String[] found = new String[1];
        waitFor(() -> {
            synchronized (serverLines) {
                for (String line : serverLines) {
                    if (line.startsWith(start)) {
                        found[0] = line;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    public static void clearServerLines() {
        synchronized (serverLines) {
            serverLines.clear();
        }
    }

    /** Starts the phone if needed and logs in as the stand-in's account, once. */
    public static void login() throws Exception {
        start();
        // Logs in only when the login screen shows; otherwise the session is reused.
        if (Game.currentScreen == unnamed.Session.get()) {
            Game.resetScreen();
            unnamed.Session.get().usernameField.setText("farmer");
            unnamed.Session.get().passwordField.setText("123456");
            press(FIRE);
            waitFor(() -> Game.currentScreen != unnamed.Session.get());
        }
        Game.resetScreen();
    }

    /** Presses and releases a key, and lets the game loop see it. */
    public static void press(int keyCode) throws Exception {
        Game.canvas.keyPressed(keyCode);
        // The pauses let the game loop see the key down and then up.
        Thread.sleep(120);
        Game.canvas.keyReleased(keyCode);
        Thread.sleep(60);
    }

    /** The rows (Buttons) of the open menu list or icon strip. */
    public static java.util.Vector rows() throws Exception {
        // Reads the private field "items" by name, so renaming it in ScrollableList breaks these
        // helpers.
        return (java.util.Vector) menuField("items").get(Game.menuRoot);
    }

    private static java.lang.reflect.Field menuField(String name) throws Exception {
        java.lang.reflect.Field f = unnamed.ScrollableList.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Picks the row with the text in the open menu as a user does: DOWN to it, then FIRE. */
    public static void choose(String text) throws Exception {
        java.util.Vector rows = rows();
        int at = 0;
        // A text that no row has runs past the end and throws.
        while (!((unnamed.Button) rows.elementAt(at)).text.equals(text)) {
            at++;
        }
        // DOWN presses with wrap-around: target 1, current 3, 5 rows give (1 - 3 + 5) % 5 = 3
        // presses.
        for (int i = (at - menuField("selectedIndex").getInt(Game.menuRoot) + rows.size()) % rows.size(); i > 0; i--) {
            press(DOWN);
        }
        press(FIRE);
    }

    /** The server lines since the last clear, once the stand-in has handled every request sent so far. */
    public static List<String> requests() throws Exception {
        // The server answers in order, so its SYNC line means every earlier request has been
        // handled.
        unnamed.SaveStore.getInstance().sync();
        // Old lines are not cleared first, so an earlier SYNC would also match; settle() clears
        // before calling.
        serverLine("SYNC");
        synchronized (serverLines) {
            List<String> lines = new ArrayList<>(serverLines);
            serverLines.clear();
            return lines;
        }
    }

    /** Waits until every request is answered and the phone holds the farm as the stand-in keeps it. */
    public static void settle() throws Exception {
        clearServerLines();
        requests();
        // Gives the phone time to apply the answers it has received.
        Thread.sleep(200);
    }

    /** True when the lines hold the plot or animal action for the index. */
    public static boolean has(List<String> lines, int index, int action) {
        // The trailing space keeps action=1 from matching action=10.
        String start = "ACTION group=" + unnamed.GameCanvas.currentGroupId + " index=" + index + " action=" + action + " ";
        return lines.stream().anyMatch(l -> l.startsWith(start));
    }

    /** Taps the screen at a point. */
    public static void tap(int x, int y) throws Exception {
        // Press and release are sent back to back; only the release is followed by a pause.
        Game.canvas.pointerPressed(x, y);
        Game.canvas.pointerReleased(x, y);
        Thread.sleep(120);
    }

    public static final int LEFT_SOFT = -6;
    public static final int RIGHT_SOFT = -7;
    public static final int FIRE = -5;
    public static final int DOWN = -2;
}
