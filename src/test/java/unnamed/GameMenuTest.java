package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

import main.Game;
import main.GameMidlet;
import main.Phone;

public class GameMenuTest {
    /**
     * Not an OnTheFarm subclass, so no logout after the class; the status is cleared so each check
     * sees only its own text.
     */
    @Before
    public void onTheFarm() throws Exception {
        Phone.login();
        Phone.settle();
        Game.showStatus("");
    }

    /** Opens the game menu as the farm's right soft button does; runs the rows in turn. */
    private static void open(String... rows) throws Exception {
        // Reset and trigger run while this thread holds the Game.class lock, so nothing else
        // locked on it runs between them.
        synchronized (Game.class) {
            Game.resetScreen();
            GameCanvas.getInstance().trigger(GameCanvas.getInstance().menuButton);
        }
        for (String row : rows) {
            Phone.choose(row);
        }
    }

    @Test
    public void theRightSoftKeyOpensTheGameMenu() throws Exception {
        Phone.press(Phone.RIGHT_SOFT);
        // A fixed pause rather than a wait: the menu must still be open after it.
        Thread.sleep(200);
        assertTrue("the game menu stays open", Game.menuRoot.shown);
        // The log-out row sits second from the bottom.
        assertEquals(TextResources.secondaryMenuItems[3], Ui.rows().elementAt(Ui.rows().size() - 2));
    }

    @Test
    public void aTappedRowRunsAndTheNextTapOutsideClosesTheMenu() throws Exception {
        Phone.press(Phone.RIGHT_SOFT);
        Thread.sleep(200);
        // Taps the third row, 10 px inside its top-left corner.
        Phone.tap(Game.menuRoot.left + 10, Game.menuRoot.top + SlotSave.rowHeight * 2 + 10);
        assertTrue(Ui.rows().contains(TextResources.actionMenuItems[8])); // V.i.P's own list
        // 30 px above the menu's top lies outside it.
        Phone.tap(Game.screenWidth / 2, Game.menuRoot.top - 30);
        Phone.waitFor(() -> !Game.menuRoot.shown);
    }

    @Test
    public void keysKeepTheChosenRowOfAMenuWiderThanItsFiveRowsInView() throws Exception {
        Vector<Button> rows = new Vector<>();
        // Eight long rows, three more than the five in view.
        for (int i = 0; i < 8; i++) {
            rows.add(new Button("hàng " + i + " của một danh sách rộng hơn năm hàng cao", 0));
        }
        synchronized (Game.class) {
            Game.menuRoot.setItems(rows, 0);
        }
        for (int i = 0; i < 6; i++) {
            Phone.press(Phone.DOWN);
        }
        // scrollTarget is not visible to the test, so it is read by reflection.
        Field target = ScrollableList.class.getDeclaredField("scrollTarget");
        target.setAccessible(true);
        int scroll = target.getInt(Game.menuRoot);
        int row = 6 * SlotSave.rowHeight;
        // Row 6 must lie wholly in the five-row window: scroll between 2h and 6h. With h 20 that
        // is 40 to 120.
        assertTrue(scroll + " shows row 6", scroll <= row && row + SlotSave.rowHeight <= scroll + 5 * SlotSave.rowHeight);
    }

    @Test
    public void vipOffersTheLinkTheClockBuyingPointsAndFoodInfo() throws Exception {
        String vip = TextResources.secondaryMenuItems[0];
        open(vip, TextResources.actionMenuItems[8]);
        assertEquals(TextResources.backQuestion, Game.currentDialog.title);
        assertEquals(Arrays.asList(TextResources.okLabel, Resources.closeText), Ui.rows());

        open(vip, TextResources.actionMenuItems[0]);
        // The clock is the text of the newest message on the stack.
        String clock = (String) ((Object[]) Game.stack.lastElement())[0];
        assertTrue(clock, clock.matches("(?s)\\d+:\\d+:\\d+\n.*"));
        int h = Integer.parseInt(clock.substring(0, clock.indexOf(':')));
        // A delta of 1 allows for the hour turning between read and check.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), h, 1);
        // Bands by hour: 0-4, 5-8, 9-12, 13-16, 17-21, 22-23. Example: 14h gives band 3.
        int band = h < 5 ? 0 : h < 9 ? 1 : h < 13 ? 2 : h < 17 ? 3 : h < 22 ? 4 : 5;
        assertTrue(clock, clock.endsWith("\n" + TextResources.chatGreetings[band]));

        open(vip, TextResources.actionMenuItems[9]);
        Phone.waitFor(() -> Game.activeScreen == Game.player);
        Game.player.inputField.setText("2");
        Phone.clearServerLines();
        Phone.press(Phone.FIRE);
        Phone.serverLine("BUY item=31 count=2 option=2");

        open(vip, TextResources.itemMenuItems[1]);
        ItemInfo food = GameCanvas.findItem(4);
        assertSame(ListMenu.getInstance(), Game.currentDialog);
        assertEquals(Arrays.asList("0Thức ăn", food.name, Resources.countLabel + food.count),
                ListMenu.getInstance().items.subList(0, 3));
    }

    @Test
    public void autoChatSendsTheTypedLinesEvery3sUntilSwitchedOff() throws Exception {
        String autoChat = TextResources.actionMenuItems[1];
        open(autoChat);
        assertEquals(TextResources.autoChatMenuTitle, Game.currentDialog.title);
        Phone.choose(TextResources.setContentText);
        Display display = Display.getDisplay(GameMidlet.midlet);
        Phone.waitFor(() -> display.getCurrent() instanceof TextBox);
        TextBox box = (TextBox) display.getCurrent();
        // The empty middle line is not sent: only two CHAT lines follow.
        box.setString("xin chao\n\nfarm vui");
        Ui.command(box, Command.OK);
        Phone.waitFor(() -> display.getCurrent() == Game.canvas);

        Phone.clearServerLines();
        open(autoChat, TextResources.onText);
        assertEquals(TextResources.autoChatStartedText, Game.statusText);
        Phone.serverLine("CHAT farm vui");
        // Lines go out in the order typed.
        assertEquals(Arrays.asList("CHAT xin chao", "CHAT farm vui"), Ui.sent("CHAT"));
        // Fewer lines set while it runs past them: it goes on with those.
        Phone.serverLine("CHAT xin chao");
        TipRotator.setTipText("mot");
        Phone.serverLine("CHAT mot");

        open(autoChat);
        // Cleared after the menu opens so only lines after switching off are counted.
        Phone.clearServerLines();
        Phone.choose(TextResources.offText);
        Phone.waitFor(() -> Game.statusText.equals(TextResources.autoChatStoppedText));
        // The loop ends after its current sleep, so at most one more line goes out.
        assertTrue(Ui.sent("CHAT").size() <= 1);
    }

    @Test
    public void autoKissSwitchesOnAndOffAndInfoAndVersionShowTheirTexts() throws Exception {
        Phone.clearServerLines();
        open(TextResources.actionMenuItems[2]);
        assertEquals(TextResources.autoKissOnText, Game.statusText);
        // Switching auto kiss on sends COMMAND 98.
        Phone.serverLine("COMMAND 98");
        open(TextResources.actionMenuItems[2]);
        assertEquals(TextResources.autoKissOffText, Game.statusText);

        open(TextResources.secondaryMenuItems[2]);
        assertEquals(TextResources.aboutText, Game.currentDialog.title);
        open(TextResources.mainMenuItems[5]);
        assertTrue(Game.currentDialog.title.contains(Messages.menuTexts[3]));
    }

    @Test
    public void theFarmInViewIsAddedToTheNpcListOnceVisitedFromItAndLeftForHome() throws Exception {
        Mode own = Mode.current;
        assertTrue(own.amount > 2000000000);
        open();
        // On the own farm the game menu has no close row.
        assertFalse(Ui.rows().contains(Resources.closeText));
        open(TextResources.npcMenuItems[1]);
        open();
        // Once a farm is visited, its visit row is gone from the menu.
        assertFalse(Ui.rows().contains(TextResources.npcMenuItems[1]));
        Phone.choose(TextResources.npcMenuItems[0]);
        assertEquals(Arrays.asList(Mode.current.name), Ui.rows());
        Phone.clearServerLines();
        Phone.choose(own.name);
        assertEquals(Messages.nextFarmPrefix + own.amount, Game.statusText);
        Phone.serverLine("SYNC");
        // A new Mode with the own amount, not the kept object.
        assertNotSame(own, Mode.current);
        assertEquals(own.amount, Mode.current.amount);

        Phone.clearServerLines();
        // Close brings back the kept own Mode object itself.
        open(Resources.closeText);
        Phone.serverLine("SYNC");
        assertSame(own, Mode.current);
        open();
        assertFalse(Ui.rows().contains(Resources.closeText));
    }

    @Test
    public void logOutShowsTheLoginScreenAndTheFarmComesBackOnLogin() throws Exception {
        Phone.clearServerLines();
        open(TextResources.secondaryMenuItems[3]);
        Phone.serverLine("LOGOUT");
        assertSame(Session.get(), Game.currentScreen);
        Phone.login();
        assertSame(GameCanvas.getInstance(), Game.currentScreen);
    }
}
