package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

import main.Game;
import main.Phone;

/** Job 6: the Nông trại menu, water all, weeds and pests. */
public class FarmMenuTest extends OnTheFarm {
    @Test
    public void harvestFromTheFarmMenuThenSowTheHarvestedPlot() throws Exception {
        int ripe = 0;
        // Needs a plot in state 5; with none, elementAt runs past the end and throws.
        while (page(ripe).state != 5) {
            ripe++;
        }
        Phone.press(Phone.LEFT_SOFT);
        Phone.choose(TextResources.mainMenuItems[1]);
        Phone.choose(TextResources.farmActionItems[3]);
        Phone.waitFor(() -> Game.currentDialog != null);
        assertEquals(Messages.harvestTexts[1], Game.currentDialog.title);
        Page harvested = page(ripe);
        // The harvest clears the plot to state 0 before FIRE sows it.
        Phone.waitFor(() -> harvested.state == 0);
        Phone.press(Phone.FIRE);
        Phone.waitFor(() -> Messages.seedTexts[2].equals(Game.statusText));
        List<String> lines = Phone.requests();
        assertTrue(Phone.has(lines, ripe, 101) && Phone.has(lines, ripe, 102));
    }

    @Test
    public void fertilizerGoesToTheGrowingPlotsInTurnWhileItLasts() throws Exception {
        int left = GameCanvas.itemOfKind(ItemInfo.FERTILIZER).count;
        Vector growing = new Vector();
        for (int i = 0; i < GameCanvas.pages.size(); i++) {
            // Only states 1 to 4 count as growing; 0 and 5 are left out.
            if (page(i).state > 0 && page(i).state < 5) {
                growing.addElement(i);
            }
        }
        new LevelAction(-1).run();
        // Text 0 with no fertilizer, 2 with more growing plots than bags, else 3. Example: 4
        // growing and 2 left gives text 2.
        assertEquals(Messages.fertilizeTexts[left == 0 ? 0 : growing.size() > left ? 2 : 3], Game.statusText);
        List<String> lines = Phone.requests();
        for (int k = 0; k < growing.size(); k++) {
            // Plots are served in list order: with 2 left, growing plots k 0 and 1 get 103, the
            // rest none.
            assertEquals("plot " + growing.elementAt(k), k < left, Phone.has(lines, (Integer) growing.elementAt(k), 103));
        }
    }

    @Test
    public void waterAllFromTheFarmMenuWatersEveryPlot() throws Exception {
        Phone.press(Phone.LEFT_SOFT);
        Phone.choose(TextResources.farmActionItems[0]);
        Phone.waitFor(() -> shown(TextResources.wateredText));
        List<String> lines = Phone.requests();
        for (int i = 0; i < GameCanvas.pages.size(); i++) {
            assertTrue("plot " + i, Phone.has(lines, i, 100));
        }
    }

    @Test
    public void weedsAndPestsTreatTheFlaggedPlotsAndOfferToRestockMissingPesticide() throws Exception {
        String flagged = weedsAndPests(null);
        // The login data must give a plot with pests and no item of kind 9.
        assertTrue("pests, no pesticide", flagged.contains("p") && GameCanvas.itemOfKind(9).count == 0);
        new FlagReportAction().run();
        // weedTexts[3] shows right after the run; weedTexts[2] only once the dialog is up.
        assertEquals(Messages.weedTexts[3], Game.statusText);
        assertEquals(flagged, weedsAndPests(Phone.requests()));
        Phone.waitFor(() -> Game.currentDialog != null);
        assertEquals(Messages.weedTexts[2], Game.statusText);
        assertEquals(TextResources.shopMessages[1], ((Button) Game.currentDialog.buttons.elementAt(0)).text);
    }

    @Test
    public void withNothingToDoSowHarvestAndWeedingSendNothingAndSaySo() throws Exception {
        // State 2 with no flags leaves nothing to sow, harvest or treat.
        for (Object p : GameCanvas.pages) {
            ((Page) p).state = 2;
            ((Page) p).hasWeeds = ((Page) p).hasPests = false;
        }
        new ShopAction().run();
        assertEquals(Messages.seedTexts[3], Game.statusText);
        new FlagReportAction().run();
        assertEquals(Messages.weedTexts[4], Game.statusText);
        new ProcessTasksAction().run();
        assertTrue(shown(Messages.harvestTexts[2]) && Game.currentDialog == null);
        // None of the three runs sent any ACTION request.
        assertTrue(Phone.requests().stream().noneMatch(l -> l.startsWith("ACTION")));
    }
}
