package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import main.Game;
import main.Phone;

public class FarmTapTest extends OnTheFarm {
    @Test
    public void tappingAYoungPetOffersToSellItAndTheServerKeepsIt() throws Exception {
        Entry pet = null;
        for (Object e : GameCanvas.entries) {
            // Keeps the last entry under 3 days old; the test needs one.
            if (((Entry) e).daysOld < 3) {
                pet = (Entry) e;
            }
        }
        int index = pet.index;
        Entry young = pet;
        // A tap takes the first pet within 14 px of it: wait until no other pet stands that near.
        Phone.waitFor(() -> GameCanvas.entries.stream().allMatch(o -> o == young
                || Math.max(Math.abs(((Entry) o).x - young.x), Math.abs(((Entry) o).y - young.y)) >= 20));
        // Cleared after the wait so only the tap's requests are read.
        Phone.clearServerLines();
        Phone.tap(pet.x, pet.y - 6);
        Phone.waitFor(() -> Game.currentDialog != null);
        assertEquals(index, Mode.selection.id);
        assertEquals(Sprites.nameOf(Mode.selection) + ": " + Sprites.statusOf(Mode.selection), Game.currentDialog.title);
        Phone.choose(Resources.tabSell);
        // The server refuses the sale, so the pet stays.
        assertEquals("TRADE kind=2 id=" + index + " count=1 -> refused", Phone.serverLine("TRADE"));
    }

    @Test
    public void tappingAPlotSelectsItsCropAndOffersItsOwnCommands() throws Exception {
        int i = GameCanvas.pages.size() - 1;
        Page plot = page(i);
        Phone.clearServerLines();
        // The last plot, tapped at its on-screen point.
        Phone.tap(GameCanvas.plotX(plot), GameCanvas.plotY(plot));
        Phone.waitFor(() -> Game.menuRoot.shown && Game.menuRoot.popupMode);
        assertEquals(plot.crop, GameCanvas.selectedItemId);
        Phone.choose(TextResources.farmActionItems[4]);
        Phone.serverLine("ACTION group=0 index=" + i + " action=102");
    }

    @Test
    public void theSecondTopSquareOnTheOwnFarmGoesFullscreenAndTellsTheFarmOnTheNextSoftKey() throws Exception {
        // The same point toggles fullscreen on here and off below.
        Phone.tap(75, 10);
        Phone.waitFor(() -> Settings.fullscreen);
        assertTrue(Dialog.active);
        Phone.press(Phone.FIRE);
        Phone.waitFor(() -> Game.currentDialog != null);
        assertEquals(Mode.current.name + ": " + Game.formatPrice(Mode.current.amount), Game.currentDialog.title);
        // Reset before the second tap so the open dialog does not take it.
        Game.resetScreen();
        Phone.tap(75, 10);
        Phone.waitFor(() -> !Settings.fullscreen);
        assertEquals(0, Settings.getInstance().flags[4]);
    }
}
