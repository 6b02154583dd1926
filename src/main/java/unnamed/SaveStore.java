/*
 * Sends the player's requests to the game server over one stream connection and applies its
 * answers on a reader thread. login opens the connection named by the Game-Server property, writes
 * the LOGIN message and starts run, which loops reading a type byte and then that message's body.
 * Request methods build a body and pass it to send, which writes type and body and queues the type
 * in the player's pending list; each RESULT answer removes the oldest entry. close nulls the
 * streams, so later sends report an error instead of writing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.Game;
import main.GameMidlet;

/**
 * The connection to the game server: sends the player's requests as small binary messages and
 * applies the server's answers (login, the farm, the result of each request) to the game.
 */
public final class SaveStore implements Runnable {
    // Client to server.
    private static final byte LOGIN = 1;
    /**
     * Client type bytes; the server's type bytes below reuse values 1 to 4 but travel in the other
     * direction, so they never mix.
     */
    private static final byte ACTION = 2;
    private static final byte BUY = 3;
    private static final byte USE = 4;
    private static final byte CHAT = 5;
    private static final byte SYNC = 6;
    private static final byte COMMAND = 7;
    private static final byte TRADE = 8;
    private static final byte LOGOUT = 9;
    // Server to client.
    private static final byte LOGIN_OK = 1;
    private static final byte FARM = 2;
    private static final byte REFUSED = 3;
    private static final byte RESULT = 4;
    // Result codes of the answers to BUY, USE and TRADE.
    public static final int BOUGHT = 200;
    public static final int USED = 201;
    public static final int TRADED = 202;
    /** The plot action that harvests. */
    public static final int HARVEST = 101;

    private static SaveStore instance;
    /**
     * All three are null before login and after close; send checks out for null.
     */
    private StreamConnection connection;
    private DataInputStream in;
    private DataOutputStream out;

    public static SaveStore getInstance() {
        if (instance == null) {
            instance = new SaveStore();
        }
        return instance;
    }

    /** Connects to the server named by the MIDlet property Game-Server and asks to log in. */
    public void login(String username, String password, String version) throws IOException {
        // Drops any earlier connection first; its reader thread then fails on its own stream and
        // sees it is no longer current.
        close();
        this.connection = (StreamConnection) Connector.open(GameMidlet.midlet.getAppProperty("Game-Server"));
        this.in = this.connection.openDataInputStream();
        this.out = this.connection.openDataOutputStream();
        // Locked so the login message cannot interleave with a send from another thread.
        synchronized (this) {
            this.out.writeByte(LOGIN);
            this.out.writeUTF(username);
            this.out.writeUTF(password);
            this.out.writeUTF(version);
            this.out.flush();
        }
        // The reader starts only after the login is flushed, and captures in when it begins.
        new Thread(this).start();
    }

    /** Sends one message; a lost connection is told once and the request is dropped. */
    private synchronized void send(byte type, byte[] body) {
        if (this.out == null) {
            Game.showStatus(TextResources.errorText.trim());
            return;
        }
        try {
            this.out.writeByte(type);
            this.out.write(body);
            this.out.flush();
            // Queued only after a successful flush, so dropped requests never wait for an answer.
            GameMidlet.player.pending.addElement(new Integer(type));
        } catch (IOException e) {
            // On a write failure the connection is closed, so later sends take the null branch
            // above.
            close();
            Game.showStatus(TextResources.errorText.trim());
        }
    }

    /**
     * Writes go to a byte array, which never throws; the empty catches below only satisfy the
     * declared IOException.
     */
    private static DataOutputStream body(ByteArrayOutputStream bytes) {
        return new DataOutputStream(bytes);
    }

    /** A plot or animal action: index is the plot's place in the list or the animal's index. */
    public void sendAction(int group, int index, int action) {
        // Body is 12 bytes: group, index and action as ints.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream d = body(bytes);
            d.writeInt(group);
            d.writeInt(index);
            d.writeInt(action);
        } catch (IOException e) {
        }
        send(ACTION, bytes.toByteArray());
    }

    /** Harvests the plot. */
    public void markSaved(int group, int index) {
        sendAction(group, index, HARVEST);
    }

    /**
     * Body is 7 bytes: short item id, byte count, int option; a count above 127 wraps when cast to
     * byte.
     */
    public void buyItem(short itemId, byte count, int option) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream d = body(bytes);
            d.writeShort(itemId);
            d.writeByte(count);
            d.writeInt(option);
        } catch (IOException e) {
        }
        // The status shows before the request is sent, not after the answer.
        Game.showStatus(TextResources.purchaseStatusTexts[2]);
        send(BUY, bytes.toByteArray());
    }

    /** Mode 1 uses one from stock; mode 2 buys one and uses it. */
    public void useProduct(Product product, int mode) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream d = body(bytes);
            d.writeShort(product.id);
            d.writeByte(mode);
        } catch (IOException e) {
        }
        // Only mode 1 lowers the local stock, at once and before any answer arrives.
        if (mode == 2) {
            Game.showStatus(Messages.notEnoughItems);
        } else {
            product.stock[0]--;
        }
        send(USE, bytes.toByteArray());
    }

    public void chat(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // A UTF string goes out as a 2-byte length followed by its bytes.
            body(bytes).writeUTF(text);
        } catch (IOException e) {
        }
        send(CHAT, bytes.toByteArray());
    }

    /** Kind 1 buys count animals of a type, kind 2 sells the animal with that index. */
    public void trade(int kind, int id, int count) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream d = body(bytes);
            d.writeByte(kind);
            d.writeInt(id);
            d.writeInt(count);
        } catch (IOException e) {
        }
        send(TRADE, bytes.toByteArray());
    }

    /** Asks for the whole farm again. */
    public void sync() {
        // Just the type byte, with an empty body.
        send(SYNC, new byte[0]);
    }

    public void sendCommand(byte code) {
        send(COMMAND, new byte[]{code});
    }

    public synchronized void flush() {
        try {
            if (this.out != null) {
                this.out.flush();
            }
        } catch (IOException e) {
        }
    }

    /**
     * send flushes the LOGOUT byte before close shuts the connection.
     */
    public void logout() {
        send(LOGOUT, new byte[0]);
        close();
    }

    /**
     * Nulling the fields after closing also makes a blocked reader fail, ending run.
     */
    public synchronized void close() {
        try {
            if (this.connection != null) {
                this.connection.close();
            }
        } catch (IOException e) {
        }
        this.connection = null;
        this.in = null;
        this.out = null;
    }

    /** Reads the server's messages until the connection ends. */
    public void run() {
        // Kept locally so that after a reconnect this thread only closes the connection it was
        // reading.
        DataInputStream input = this.in;
        try {
            while (true) {
                byte type = input.readByte();
                // Answers are applied under the Game class lock, so they do not change game state
                // in the middle of another thread holding it.
                synchronized (Game.class) {
                    switch (type) {
                        case LOGIN_OK:
                            GameMidlet.player.farmName = input.readUTF();
                            // LOGIN_OK body: the farm name as UTF, then an int passed to the new
                            // Mode.
                            Mode.current = new Mode(GameMidlet.player.farmName, input.readInt());
                            Game.currentMode = GameCanvas.defaultMode = Mode.current;
                            // Scene 9 is the farm in SceneChanger.
                            GameMidlet.player.sceneId = 9;
                            Progress.step = 2;
                            break;
                        case FARM:
                            readFarm(input);
                            break;
                        // A refusal ends the reader thread after showing the server's text.
                        case REFUSED:
                            Progress.active = false;
                            Game.alert(input.readUTF());
                            close();
                            return;
                        case RESULT:
                            // Java evaluates arguments left to right, so the reads match the wire
                            // order: int, int, byte, int, short, 15 bytes in all.
                            GameCanvas.getInstance().answer(input.readInt(), input.readInt(), input.readByte(),
                                    input.readInt(), input.readShort());
                            if (GameMidlet.player.pending.size() > 0) {
                                GameMidlet.player.pending.removeElementAt(0);
                            }
                            break;
                    }
                }
            }
        } catch (IOException e) {
            synchronized (this) {
                // Closes only if no newer login has replaced the stream.
                if (input == this.in) {
                    close();
                }
            }
        }
    }

    /** Reads the farm and keeps a copy of it as received in Cache.data. */
    private void readFarm(DataInputStream input) throws IOException {
        // Each part read is written straight back to copy, so Cache.data keeps the server's exact
        // layout.
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        DataOutputStream c = new DataOutputStream(copy);
        int money = input.readInt();
        byte weather = input.readByte();
        c.writeInt(money);
        c.writeByte(weather);
        // Layout: int money, byte weather, then a short count of 8-byte plots, a short count of
        // 10-byte animals, and a short count of items, each 11 fixed bytes plus a UTF string; 2
        // plots, 1 animal and no items give 4+1+2+16+2+10+2 = 37 bytes.
        int plots = input.readShort();
        c.writeShort(plots);
        byte[] plot = new byte[8];
        for (int i = 0; i < plots; i++) {
            input.readFully(plot);
            c.write(plot);
        }
        int animals = input.readShort();
        c.writeShort(animals);
        byte[] animal = new byte[10];
        for (int i = 0; i < animals; i++) {
            input.readFully(animal);
            c.write(animal);
        }
        int items = input.readShort();
        c.writeShort(items);
        for (int i = 0; i < items; i++) {
            byte[] fixed = new byte[11];
            input.readFully(fixed);
            c.write(fixed);
            c.writeUTF(input.readUTF());
        }
        // Set only once the whole farm has been read; a read error part way leaves the old copy
        // and skips the load.
        Cache.data = copy.toByteArray();
        GameCanvas.load(new DataInputStream(new ByteArrayInputStream(Cache.data)));
    }
}
