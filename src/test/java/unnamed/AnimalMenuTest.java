/*
 * Runs each action of the animal menu on the emulated farm and compares the outcome per animal as
 * a string of one 0 or 1 for each entry of GameCanvas.entries. The expected string is built from
 * the entries before the action and the actual one from the server's request lines through
 * Phone.has; the status text and the bubbles are checked as well.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import main.Game;
import main.Phone;

/** Job 7: the Vật nuôi menu. */
public class AnimalMenuTest extends OnTheFarm {
    @Test
    public void feedFromTheAnimalMenuGivesEachHungryAnimalTheFoodOfItsKind() throws Exception {
        // Guarantees at least one hungry animal, so the expected pattern is not all zeros.
        animal(0).hungry = true;
        String hungry = "";
        for (Object e : GameCanvas.entries) {
            hungry += ((Entry) e).hungry ? 1 : 0;
        }
        // Clears the status so the wait below ends only on the text this feed writes.
        Game.showStatus("");
        Phone.press(Phone.LEFT_SOFT);
        Phone.choose(TextResources.mainMenuItems[2]);
        Phone.choose(TextResources.farmActionItems[5]);
        Phone.waitFor(() -> Game.statusText.length() > 0);
        assertEquals(Messages.feedDone, Game.statusText);
        for (int i = 0; i < hungry.length(); i++) {
            // Each animal that was hungry now shows noStomach, each other notHungry.
            assertEquals(hungry.charAt(i) == '1' ? Messages.noStomach : Messages.notHungry, animal(i).bubble.text);
        }
        assertEquals(hungry, toAnimals(Phone.requests(), -1));
    }

    @Test
    public void healSendsTheMedicineOfEachAilmentThenHasNothingToHeal() throws Exception {
        animal(0).ailments = new boolean[]{true, true};
        String ill = "", ill2 = "";
        for (Object e : GameCanvas.entries) {
            ill += ((Entry) e).ailments[0] ? 1 : 0;
            ill2 += ((Entry) e).ailments[1] ? 1 : 0;
        }
        new StatusReporter().run();
        assertEquals(Messages.healTexts[5], Game.statusText);
        assertEquals(Messages.healTexts[1] + ", " + Messages.healTexts[3], animal(0).bubble.text);
        List<String> lines = Phone.requests();
        // Ailment 0 is treated with action 121 and ailment 1 with action 120.
        assertEquals(ill + " " + ill2, toAnimals(lines, 121) + " " + toAnimals(lines, 120));
        onTheFarm();
        // After onTheFarm() runs again, a second pass reports healTexts[6].
        new StatusReporter().run();
        assertEquals(Messages.healTexts[6], Game.statusText);
    }

    @Test
    public void tonicGoesToTheAnimalsInTurnWhileItLasts() throws Exception {
        int left = GameCanvas.itemOfKind(ItemInfo.TONIC).count, n = GameCanvas.entries.size();
        new EventAction().run();
        // Enough tonic for every animal gives pumpTexts[3], else pumpTexts[1]; with 2 tonics and 4
        // animals the sent pattern is 1100.
        assertEquals(Messages.pumpTexts[left >= n ? 3 : 1], Game.statusText);
        String given = "";
        for (int i = 0; i < n; i++) {
            given += i < left ? 1 : 0;
        }
        assertEquals(given, toAnimals(Phone.requests(), 104));
    }

    @Test
    public void sellOffersTheKindsPresentAndSellsOnlyGrownHealthyAnimals() throws Exception {
        java.util.Set<Integer> kinds = new java.util.HashSet<>();
        for (Object e : GameCanvas.entries) {
            kinds.add(((Entry) e).kind);
        }
        String offered = "", shown = "";
        for (int k = 0; k < 4; k++) {
            // Kinds 52, 50, 56 and 54 carry sellMenuItems 0 to 3, listed in that order when
            // present, and item 4 always closes the menu.
            offered += kinds.contains(new int[]{52, 50, 56, 54}[k]) ? TextResources.sellMenuItems[k] + "," : "";
        }
        MenuBuilder.showFilteredMenu();
        for (Object row : Phone.rows()) {
            shown += ((Button) row).text + ",";
        }
        assertEquals(offered + TextResources.sellMenuItems[4] + ",", shown);

        int y = 0;
        // Finds the first animal under three days old with no ailment.
        while (animal(y).daysOld >= 3 || animal(y).ailments[0] || animal(y).ailments[1]) {
            y++;
        }
        Entry young = animal(y);
        young.daysOld = 3; // grown as the phone sees it; the stand-in refuses, so nothing is sold
        new FilterAction(young.kind).run();
        // The phone counts one sale and sends exactly one action 105, for that animal; its bubble
        // becomes sellStatusTexts[1] once the refusal comes back.
        assertEquals(Messages.sellStatusTexts[4] + 1 + Messages.sellStatusTexts[5], Game.statusText);
        List<String> lines = Phone.requests();
        assertTrue(Phone.has(lines, young.index, 105));
        assertEquals(1, lines.stream().filter(l -> l.contains("action=105")).count());
        Phone.waitFor(() -> Messages.sellStatusTexts[1].equals(young.bubble.text));
        young.daysOld = 5;
        young.ailments[1] = true;
        new FilterAction(young.kind).run();
        // An ill animal gets sellStatusTexts[2] and a young one [1] from the phone itself; neither
        // pass sends an ACTION line.
        assertEquals(Messages.sellStatusTexts[2], young.bubble.text);
        young.daysOld = 1;
        new FilterAction(young.kind).run();
        assertEquals(Messages.sellStatusTexts[1], young.bubble.text);
        assertEquals(Messages.sellStatusTexts[6], Game.statusText);
        assertTrue(Phone.requests().stream().noneMatch(l -> l.startsWith("ACTION")));
    }

    /** Per animal, 1 if the lines hold the action for it (-1: the food of its kind), else 0. */
    private static String toAnimals(List<String> lines, int action) {
        String s = "";
        for (Object o : GameCanvas.entries) {
            Entry e = (Entry) o;
            // A negative action means the kind's food, taken from ChapterAction.foodAction.
            s += Phone.has(lines, e.index, action < 0 ? ChapterAction.foodAction(e.kind) : action) ? 1 : 0;
        }
        return s;
    }
}
