/*
 * FarmServer: a plain stand-in for the game server, NOT the real server.
 *
 * It exists only so the client can be run and tested on this machine. It reads one account
 * and one farm from a small text file (default stubs/farm.txt), listens on 127.0.0.1,
 * speaks the project's own small binary protocol (DataInputStream / DataOutputStream,
 * big-endian, writeUTF strings), applies every request to the state it keeps in memory,
 * answers it, and prints each request as one line on stdout.
 *
 * Run: java stubs/FarmServer.java [port] [datafile]    (port 0 = pick a free port)
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class FarmServer {
    // client -> server
    static final int M_LOGIN = 1, M_ACTION = 2, M_BUY = 3, M_USE = 4, M_CHAT = 5,
            M_SYNC = 6, M_COMMAND = 7, M_TRADE = 8, M_LOGOUT = 9;
    // server -> client
    static final int S_LOGIN_OK = 1, S_FARM = 2, S_REFUSED = 3, S_RESULT = 4;
    // result status
    static final int OK = 0, MISSING = 1, REFUSED = 2, NONE = 3;
    static final String[] STATUS = {"ok", "missing", "refused", "none"};
    static final String[] WORDS = {"?", "LOGIN", "ACTION", "BUY", "USE", "CHAT", "SYNC", "COMMAND", "TRADE", "LOGOUT"};

    static class Plot { int row, col, state, crop = -1; boolean dry, weeds, pests; }
    static class Animal { int index, type, kind, age; boolean hungry, ail0, ail1; }
    static class Item { int id, kind, count, price; String name; }

    // the state, shared by all connections; every access holds the lock on FarmServer.class
    static String user = "", password = "", farmName = "";
    static int id, money, weather = -1;
    static final List<Plot> plots = new ArrayList<>();
    static final List<Animal> animals = new ArrayList<>();
    static final List<Item> items = new ArrayList<>();

    static PrintStream out;

    public static void main(String[] args) throws Exception {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7001;
        String file = args.length > 1 ? args[1] : "stubs/farm.txt";
        load(Paths.get(file));
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        out.println("listening on 127.0.0.1:" + server.getLocalPort());
        out.flush();
        while (true) {
            Socket s = server.accept();
            Thread t = new Thread(() -> serve(s));
            t.setDaemon(true);
            t.start();
        }
    }

    // ---- data file ----

    static void load(Path path) throws IOException {
        int n = 0;
        for (String raw : Files.readAllLines(path, StandardCharsets.UTF_8)) {
            n++;
            String line = raw.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\s+");
            try {
                switch (f[0]) {
                    case "account" -> { user = f[1]; password = f[2]; }
                    case "name" -> farmName = rest(line, 1);
                    case "id" -> id = Integer.parseInt(f[1]);
                    case "money" -> money = Integer.parseInt(f[1]);
                    case "weather" -> weather = Integer.parseInt(f[1]);
                    case "plot" -> {
                        Plot p = new Plot();
                        p.row = Integer.parseInt(f[1]);
                        p.col = Integer.parseInt(f[2]);
                        p.state = Integer.parseInt(f[3]);
                        for (int i = 4; i < f.length; i++) {
                            if (f[i].equals("dry")) p.dry = true;
                            else if (f[i].equals("weeds")) p.weeds = true;
                            else if (f[i].equals("pests")) p.pests = true;
                            else if (f[i].startsWith("crop=")) p.crop = Integer.parseInt(f[i].substring(5));
                            else throw new IllegalArgumentException("unknown flag " + f[i]);
                        }
                        plots.add(p);
                    }
                    case "animal" -> {
                        Animal a = new Animal();
                        a.index = Integer.parseInt(f[1]);
                        a.type = Integer.parseInt(f[2]);
                        a.kind = Integer.parseInt(f[3]);
                        a.age = Integer.parseInt(f[4]);
                        for (int i = 5; i < f.length; i++) {
                            if (f[i].equals("hungry")) a.hungry = true;
                            else if (f[i].equals("ail0")) a.ail0 = true;
                            else if (f[i].equals("ail1")) a.ail1 = true;
                            else throw new IllegalArgumentException("unknown flag " + f[i]);
                        }
                        animals.add(a);
                    }
                    case "item" -> {
                        Item it = new Item();
                        it.id = Integer.parseInt(f[1]);
                        it.kind = Integer.parseInt(f[2]);
                        it.count = Integer.parseInt(f[3]);
                        it.price = Integer.parseInt(f[4]);
                        it.name = rest(line, 5);
                        items.add(it);
                    }
                    default -> throw new IllegalArgumentException("unknown record " + f[0]);
                }
            } catch (RuntimeException e) {
                throw new IOException(path + ":" + n + ": " + e.getMessage(), e);
            }
        }
    }

    /** The text of a line after its first {@code skip} words. */
    static String rest(String line, int skip) {
        String s = line;
        for (int i = 0; i < skip; i++) s = s.strip().replaceFirst("^\\S+", "");
        return s.strip();
    }

    // ---- connection ----

    static void serve(Socket s) {
        try (s; DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
             DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()))) {
            boolean loggedIn = false;
            while (true) {
                int type;
                try { type = in.readUnsignedByte(); } catch (EOFException e) { return; }
                String word = type < WORDS.length ? WORDS[type] : "UNKNOWN type=" + type;
                if (type == M_LOGIN) {
                    String u = in.readUTF(), p = in.readUTF();
                    in.readUTF(); // version, not checked
                    synchronized (FarmServer.class) {
                        if (u.equals(user) && p.equals(password)) {
                            loggedIn = true;
                            log("LOGIN " + u);
                            dos.writeByte(S_LOGIN_OK);
                            dos.writeUTF(farmName);
                            dos.writeInt(id);
                            writeFarm(dos);
                            dos.flush();
                            continue;
                        }
                    }
                    log("LOGIN " + u + " -> refused");
                    refuse(dos, "Sai tên đăng nhập hoặc mật khẩu");
                    return;
                }
                if (!loggedIn || type < M_LOGIN || type > M_LOGOUT) {
                    log(word + " -> refused");
                    refuse(dos, "Chưa đăng nhập");
                    return;
                }
                if (type == M_LOGOUT) { log("LOGOUT"); return; }
                synchronized (FarmServer.class) {
                    if (type == M_SYNC) {
                        log("SYNC");
                    } else {
                        int[] r = handle(type, in);
                        dos.writeByte(S_RESULT);
                        dos.writeInt(r[0]);
                        dos.writeInt(r[1]);
                        dos.writeByte(r[2]);
                        dos.writeInt(r[3]);
                        dos.writeShort(r[4]);
                    }
                    writeFarm(dos);
                }
                dos.flush();
            }
        } catch (IOException e) {
            log("(connection closed: " + e.getMessage() + ")");
        }
    }

    static void refuse(DataOutputStream dos, String msg) throws IOException {
        dos.writeByte(S_REFUSED);
        dos.writeUTF(msg);
        dos.flush();
    }

    static void log(String line) {
        synchronized (out) { out.println(line); out.flush(); }
    }

    /** Reads one request, applies it, prints its line; returns {action, index, status, amount, itemId}. */
    static int[] handle(int type, DataInputStream in) throws IOException {
        int[] r = {0, 0, NONE, 0, -1};
        String line;
        switch (type) {
            case M_ACTION -> {
                int group = in.readInt(), index = in.readInt(), action = in.readInt();
                r[0] = action; r[1] = index;
                action(index, action, r);
                line = "ACTION group=" + group + " index=" + index + " action=" + action;
            }
            case M_BUY -> {
                int id = in.readShort(), count = in.readByte(), option = in.readInt();
                r[0] = 200; r[1] = id;
                Item it = item(id);
                if (it != null && count > 0) {
                    long cost = (long) it.price * count;
                    if (cost > money) r[2] = REFUSED;
                    else { money -= cost; it.count += count; r[2] = OK; r[3] = count; r[4] = id; }
                }
                line = "BUY item=" + id + " count=" + count + " option=" + option;
            }
            case M_USE -> {
                int id = in.readShort(), mode = in.readByte();
                r[0] = 201; r[1] = id;
                Item it = item(id);
                if (it != null && mode == 1) {
                    if (it.count > 0) { it.count--; r[2] = OK; } else r[2] = MISSING;
                } else if (it != null && mode == 2) {
                    if (it.price > money) r[2] = REFUSED; else { money -= it.price; r[2] = OK; }
                }
                line = "USE item=" + id + " mode=" + mode;
            }
            case M_CHAT -> {
                String text = in.readUTF();
                r[0] = 203; r[2] = OK;
                log("CHAT " + text.replaceAll("[\\r\\n]+", " "));
                return r;
            }
            case M_COMMAND -> {
                int code = in.readByte();
                r[0] = 204; r[2] = OK;
                log("COMMAND " + code);
                return r;
            }
            case M_TRADE -> {
                int kind = in.readByte(), id = in.readInt(), count = in.readInt();
                r[0] = 202; r[1] = id;
                if (kind == 1 && count > 0) {
                    long cost = 200L * count;
                    if (cost > money) r[2] = REFUSED;
                    else {
                        money -= cost;
                        int next = 1;
                        for (Animal a : animals) next = Math.max(next, a.index + 1);
                        for (int i = 0; i < count; i++) {
                            Animal a = new Animal();
                            a.index = next + i; a.type = id; a.kind = id; a.age = 0; a.hungry = true;
                            animals.add(a);
                        }
                        r[2] = OK; r[3] = count;
                    }
                } else if (kind == 2) {
                    sell(animal(id), r);
                } else if (kind == 3) {
                    Item it = item(id);
                    if (it != null && count > 0 && it.count >= count) {
                        it.count -= count;
                        money += it.price * count;
                        r[2] = OK; r[3] = it.price * count;
                    }
                }
                line = "TRADE kind=" + kind + " id=" + id + " count=" + count;
            }
            default -> throw new IOException("unexpected type " + type);
        }
        log(line + " -> " + STATUS[r[2]]);
        return r;
    }

    /** Applies a plot or animal action; fills status, amount and itemId of r. */
    static void action(int index, int action, int[] r) {
        switch (action) {
            case 100, 101, 102, 103, 123, 124 -> {
                if (index < 0 || index >= plots.size()) return;
                Plot p = plots.get(index);
                switch (action) {
                    case 100 -> { if (p.dry) { p.dry = false; r[2] = OK; } }
                    case 101 -> {
                        if (p.state != 5) return;
                        Item crop = p.crop >= 0 && item(p.crop) != null ? item(p.crop) : firstOfKind(10);
                        p.state = 0; p.crop = -1; r[2] = OK;
                        if (crop != null) { crop.count += 3; r[3] = 3; r[4] = crop.id; }
                    }
                    case 102 -> {
                        if (p.state != 0) return;
                        if (!take(0, r)) return;
                        Item crop = firstOfKind(10);
                        p.state = 1; p.crop = crop == null ? -1 : crop.id;
                    }
                    case 103 -> {
                        if (p.state < 1 || p.state > 4) return;
                        if (take(1, r)) p.state++;
                    }
                    case 124 -> { if (p.weeds && take(8, r)) p.weeds = false; }
                    case 123 -> { if (p.pests && take(9, r)) p.pests = false; }
                }
            }
            case 104, 105, 116, 117, 118, 120, 121 -> {
                Animal a = animal(index);
                if (a == null) return;
                switch (action) {
                    case 121 -> { if (a.ail0 && take(5, r)) a.ail0 = false; }
                    case 120 -> { if (a.ail1 && take(6, r)) a.ail1 = false; }
                    case 116, 117, 118 -> { if (a.hungry && take(action - 114, r)) a.hungry = false; }
                    case 104 -> { if (take(7, r)) a.age++; }
                    case 105 -> sell(a, r);
                }
            }
            default -> { }
        }
    }

    /** Sells an adult animal (AGE >= 3): removes it and pays 100*AGE. Young -> refused. */
    static void sell(Animal a, int[] r) {
        if (a == null) return;
        if (a.age < 3) { r[2] = REFUSED; return; }
        animals.remove(a);
        money += 100 * a.age;
        r[2] = OK; r[3] = 100 * a.age;
    }

    /** Takes one item of the kind from stock: status ok, or missing when there is none. */
    static boolean take(int kind, int[] r) {
        for (Item it : items) {
            if (it.kind == kind && it.count > 0) { it.count--; r[2] = OK; return true; }
        }
        r[2] = MISSING;
        return false;
    }

    static Item firstOfKind(int kind) {
        for (Item it : items) if (it.kind == kind) return it;
        return null;
    }

    static Item item(int id) {
        for (Item it : items) if (it.id == id) return it;
        return null;
    }

    static Animal animal(int index) {
        for (Animal a : animals) if (a.index == index) return a;
        return null;
    }

    static void writeFarm(DataOutputStream d) throws IOException {
        d.writeByte(S_FARM);
        d.writeInt(money);
        d.writeByte(weather);
        d.writeShort(plots.size());
        for (Plot p : plots) {
            d.writeByte(p.row); d.writeByte(p.col); d.writeByte(p.state);
            d.writeBoolean(p.dry); d.writeBoolean(p.weeds); d.writeBoolean(p.pests);
            d.writeShort(p.crop);
        }
        d.writeShort(animals.size());
        for (Animal a : animals) {
            d.writeInt(a.index); d.writeByte(a.type); d.writeByte(a.kind); d.writeByte(a.age);
            d.writeBoolean(a.hungry); d.writeBoolean(a.ail0); d.writeBoolean(a.ail1);
        }
        d.writeShort(items.size());
        for (Item it : items) {
            d.writeShort(it.id); d.writeByte(it.kind); d.writeInt(it.count); d.writeInt(it.price);
            d.writeUTF(it.name);
        }
    }
}
