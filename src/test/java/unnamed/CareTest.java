package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import main.Game;
import main.Phone;

/** Job 5: Chăm sóc (StatusUpdater). */
public class CareTest extends OnTheFarm {
    @Test
    public void careFromTheFarmMenuWatersEveryPlotAndTreatsTheFlaggedOnes() throws Exception {
        // Recorded before care runs, so it can be compared with what the requests treat
        // afterwards.
        String flagged = weedsAndPests(null);
        // Cleared so the wait below only ends on a status this care run sets.
        Game.showStatus("");
        Phone.press(Phone.LEFT_SOFT);
        Phone.choose(TextResources.mainMenuItems[8]);
        // Any status but weedTexts[0] ends the wait; that text alone does not.
        Phone.waitFor(() -> Game.statusText.length() > 0 && !Game.statusText.equals(Messages.weedTexts[0]));
        List<String> lines = Phone.requests();
        assertEquals(flagged, weedsAndPests(lines));
        for (int i = 0; i < GameCanvas.pages.size(); i++) {
            assertTrue("water " + i, Phone.has(lines, i, 100));
        }
    }

    @Test
    public void careFeedsAHungryAnimalTheFoodOfItsKindAndHealsBothAilments() throws Exception {
        Entry sick = animal(0), full = null;
        sick.hungry = sick.ailments[0] = sick.ailments[1] = true;
        for (Object e : GameCanvas.entries) {
            // Keeps the last animal that is not hungry; the test needs one, or full stays null.
            full = ((Entry) e).hungry ? full : (Entry) e;
        }
        new StatusUpdater().run();
        assertEquals(Messages.doneText, Game.statusText);
        assertEquals(Messages.noStomach, sick.bubble.text);
        assertEquals(Messages.notHungry, full.bubble.text);
        List<String> lines = Phone.requests();
        int food = ChapterAction.foodAction(sick.kind);
        assertTrue("food " + food, Phone.has(lines, sick.index, food) && !Phone.has(lines, full.index, food));
        assertTrue(Phone.has(lines, sick.index, 121) && Phone.has(lines, sick.index, 120));
    }
}
