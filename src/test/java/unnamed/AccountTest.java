/*
 * Drives the account store from the emulated login screen: saving the typed account through the
 * menu, refusing bad input, and listing, deleting and switching saved accounts. Each test starts
 * on the login screen with the canvas shown and no saved account, then checks dialog titles, the
 * Game3k record store or the server's lines.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.*;

import main.Game;
import main.GameMidlet;
import main.Phone;

/** Jobs 3 and 4: save the typed account, switch to a saved one. */
public class AccountTest {
    /**
     * Logs out when a previous test left the farm open, and puts the canvas back in case an
     * account List is still on the display.
     */
    @Before
    public void onTheLoginScreenWithNoAccount() throws Exception {
        Phone.start();
        if (Game.currentScreen != Session.get()) {
            new BackAction().execute();
        }
        Game.resetScreen();
        display().setCurrent(Game.canvas);
        while (!AccountStore.getAccounts().isEmpty()) {
            AccountStore.removeAccount(0);
        }
    }

    @AfterClass
    public static void logOut() {
        new BackAction().execute();
    }

    @Test
    public void theLoginMenuSavesTheTypedAccountInRecordStoreGame3k() throws Exception {
        type("Farmer", "123456");
        Phone.press(Phone.LEFT_SOFT);
        Phone.choose(Messages.addStaffText);
        assertEquals(Messages.accountTexts[3], Game.currentDialog.title);
        // The first record holds two UTF strings, user then password; the typed Farmer comes back
        // in lower case.
        RecordStore store = RecordStore.openRecordStore("Game3k", false);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        store.closeRecordStore();
        assertEquals("farmer 123456", in.readUTF() + " " + in.readUTF());
    }

    @Test
    public void anEmptyUserAnEmptyPasswordAndASavedUserAreRefused() throws Exception {
        AccountStore.addAccount("farmer", "123456");
        // Case i must raise accountTexts[i]: 0 empty user, 1 empty password, 2 an already saved
        // name, matched here regardless of case.
        String[][] cases = {{"", "1"}, {"bob", ""}, {"FARMER", "x"}};
        for (int i = 0; i < 3; i++) {
            type(cases[i][0], cases[i][1]);
            new RegisterAction(Session.get()).execute();
            assertEquals(Messages.accountTexts[i], Game.currentDialog.title);
        }
        assertEquals(1, AccountStore.getAccounts().size());
    }

    @Test
    public void switchAccountListsTheSavedOnesDeletesOneAndSaysWhenNoneIsLeft() throws Exception {
        AccountStore.addAccount("farmer", "123456");
        AccountStore.addAccount("ghost", "x");
        Phone.press(Phone.LEFT_SOFT);
        Phone.choose(TextResources.mainMenuItems[7]);
        List list = shownList();
        assertEquals("farmer ghost", list.getString(0) + " " + list.getString(1));
        // A SCREEN command on the second row deletes that account and titles the dialog
        // menuTexts[2].
        list.setSelectedIndex(1, true);
        new AccountListListener().commandAction(new Command("", Command.SCREEN, 1), list);
        assertEquals(Messages.menuTexts[2], Game.currentDialog.title);
        assertEquals(1, AccountStore.getAccounts().size());
        AccountStore.removeAccount(0);
        // With no account left, opening the list shows the accountTexts[4] dialog.
        new ShowAccountListAction().execute();
        assertEquals(Messages.accountTexts[4], Game.currentDialog.title);
    }

    @Test
    public void choosingASavedAccountOnTheLoginScreenAtLaunchLogsIn() throws Exception {
        Phone.start();
        if (Game.currentScreen != Session.get()) {
            new BackAction().execute();
        }
        switchToFarmer();
        // An OK command on a saved row logs in: the dialog first, then the server's LOGIN line,
        // then the farm canvas.
        assertEquals(Messages.accountTexts[7], Game.currentDialog.title);
        assertEquals("LOGIN farmer", Phone.serverLine("LOGIN farmer"));
        Phone.waitFor(() -> Game.currentScreen == GameCanvas.getInstance());
    }

    @Test
    public void afterSwitchingTheFarmShowsItsAnimalsAndWeatherAgain() throws Exception {
        Phone.login();
        switchToFarmer();
        Phone.waitFor(() -> Cache.data != null);
        // Holds the Game class lock while reading the shared collections; each entry's npc must be
        // in the pen grid and a weather layer must be set.
        synchronized (Game.class) {
            for (Object e : GameCanvas.entries) {
                assertTrue("animal " + ((Entry) e).index + " in the pen", Grid.entities.contains(((Entry) e).npc));
            }
            assertTrue("weather " + GameCanvas.weather, Layers.current != null);
        }
    }

    private static void switchToFarmer() throws Exception {
        if (AccountStore.getAccounts().isEmpty()) {
            AccountStore.addAccount("farmer", "123456");
        }
        new ShowAccountListAction().execute();
        List list = shownList();
        list.setSelectedIndex(0, true);
        // Clearing first lets serverLine match only a LOGIN sent by this switch.
        Phone.clearServerLines();
        new AccountListListener().commandAction(new Command("", Command.OK, 0), list);
    }

    private static List shownList() throws Exception {
        // Polls until the List appears, within waitFor's ten seconds.
        Phone.waitFor(() -> display().getCurrent() instanceof List);
        return (List) display().getCurrent();
    }

    private static Display display() {
        return Display.getDisplay(GameMidlet.midlet);
    }

    private static void type(String user, String password) {
        Session.get().usernameField.setText(user);
        Session.get().passwordField.setText(password);
    }
}
