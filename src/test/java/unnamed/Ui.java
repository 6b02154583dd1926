package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import main.Phone;

/** Test helper: what the menu list and the shop show, and the native screens' commands. */
final class Ui {
    static Vector<String> rows() throws Exception {
        Vector<String> rows = new Vector<>();
        for (Object b : Phone.rows()) {
            rows.add(((Button) b).text);
        }
        return rows;
    }

    /**
     * Reads a field of the shop's single instance through reflection.
     */
    private static Object field(String name) throws Exception {
        Field f = UiController.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(UiController.getInstance());
    }

    /** The cells of a shop tab, and the info lines under them. */
    static Vector<?> tab(int i) throws Exception {
        return ((Vector[]) field("tabs"))[i];
    }

    static Vector<?> lines() throws Exception {
        // A copy, so later changes in the shop do not alter what a test holds.
        return new Vector<>((Vector<?>) field("lines"));
    }

    /** The requests starting with the text since the last clear, once all are handled, without answers. */
    static List<String> sent(String start) throws Exception {
        List<String> found = new ArrayList<>();
        for (String line : Phone.requests()) {
            if (line.startsWith(start)) {
                // Strips the " -> answer" tail so lines compare on the request alone.
                found.add(line.replaceFirst(" -> .*", ""));
            }
        }
        return found;
    }

    /** Fires the native screen's command of the type, as its soft key would. */
    static void command(Displayable d, int type) throws Exception {
        // Neither method is public on Displayable, so both are reached by reflection.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        // Every command of the type is fired, in the order the screen holds them.
        for (Object c : (Vector<?>) commands.invoke(d)) {
            if (((Command) c).getCommandType() == type) {
                ((CommandListener) listener.invoke(d)).commandAction((Command) c, d);
            }
        }
    }
}
