package unnamed;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;

import main.Game;
import main.Phone;

/** Base of the farm tests: each starts logged in, with every request answered; the class ends logged out. */
public abstract class OnTheFarm {
    @Before
    public void onTheFarm() throws Exception {
        Phone.login();
        Phone.settle();
        // Reset so no dialog or menu left by the previous test takes the keys.
        Game.resetScreen();
    }

    @AfterClass
    public static void logOut() {
        // Runs once after all tests of the class; each test logs in again in its setup.
        new BackAction().execute();
    }

    static Page page(int i) {
        return (Page) GameCanvas.pages.elementAt(i);
    }

    static Entry animal(int i) {
        return (Entry) GameCanvas.entries.elementAt(i);
    }

    /** True while the message waits or shows at the top of the screen. */
    static boolean shown(String text) {
        // Other code locked on Game.class cannot change the stack while it is walked.
        synchronized (Game.class) {
            for (Object message : Game.stack) {
                if (text.equals(((Object[]) message)[0])) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Per plot, w and p for weeds and pests: as flagged on the phone (lines null) or as treated in the lines. */
    static String weedsAndPests(List<String> lines) {
        String s = "";
        for (int i = 0; i < GameCanvas.pages.size(); i++) {
            // Two characters per plot in w, p order. Example: weeds on plot 0 and pests on plot 1
            // give "w--p".
            s += (lines == null ? page(i).hasWeeds : Phone.has(lines, i, 124)) ? "w" : "-";
            s += (lines == null ? page(i).hasPests : Phone.has(lines, i, 123)) ? "p" : "-";
        }
        return s;
    }
}
