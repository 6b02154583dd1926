/*
 * Tests of the farm scene, run on top of the state that OnTheFarm sets up. They check that pets
 * listed in GameCanvas.entries move about without standing on blocked cells, that weather 3 runs a
 * SnowEffect that survives a reload and then ends itself, and that answer calls add texts, flying
 * items and animations whose lifetimes are counted with life. They also check the painted
 * countdown text. Steps that read or change game state hold the lock on Game.class, and g supplies
 * a Graphics that records drawn strings so painting can be checked as text.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.microemu.device.j2se.*;

import main.Game;
import main.Phone;

/** Job 10: the farm world. */
public class WorldTest extends OnTheFarm {
    @Test
    public void petsWanderInThePenAndSnowFalls() throws Exception {
        // Stores each pet's starting position as an "x,y" string, so the wait below can spot a
        // move by comparing strings.
        Map<Pet, String> at = new HashMap<>();
        for (Object e : GameCanvas.entries) {
            Pet pet = ((Entry) e).npc;
            assertTrue(Grid.entities.contains(pet));
            at.put(pet, pet.x + "," + pet.y);
        }
        // Each poll first asserts that no pet stands on a blocked cell, then returns true once any
        // pet's position differs from the one stored.
        Phone.waitFor(() -> {
            at.keySet().forEach(p -> assertFalse(Grid.isBlocked(p.x, p.y)));
            return at.keySet().stream().anyMatch(p -> !at.get(p).equals(p.x + "," + p.y));
        });
        assertEquals(3, GameCanvas.weather);
        assertTrue(Layers.current instanceof SnowEffect);
        synchronized (Game.class) {
            Effect snow = Layers.current;
            // Reloads a copy of Cache.data with byte 4 set to -1, and expects the current effect
            // object to be kept rather than replaced.
            byte[] farm = Cache.data.clone();
            farm[4] = -1;
            GameCanvas.load(new DataInputStream(new ByteArrayInputStream(farm)));
            assertSame(snow, Layers.current);
            // At most 5000 updates; the loop stops early once Layers.current is null, so the
            // assertion checks that the snow removes itself within that bound.
            for (int n = 0; Layers.current != null && n < 5000; n++) {
                snow.update();
            }
            assertNull(Layers.current);
        }
    }

    /** How many updates it takes to leave the list (at most 100). */
    static int life(Object o, Vector<?> list, Runnable update) {
        int n = 0;
        // A result of 100 means o never left the list, and 0 means it was not in the list to begin
        // with.
        for (; list.contains(o) && n < 100; n++) {
            update.run();
        }
        return n;
    }

    @Test
    public void aHarvestShowsWhatItEarnedUntilEachEffectEndsAndAnItemFlownToAPetLandsOnIt() {
        synchronized (Game.class) {
            // Snapshots the three list sizes so the answer call can be checked to add exactly one
            // element to each.
            int[] n = {Game.floatingTexts.size(), Grid.entities.size(), Grid.groundEffects.size()};
            GameCanvas.getInstance().answer(101, 0, 0, 3, 30);
            assertArrayEquals(new int[] {n[0] + 1, n[1] + 1, n[2] + 1},
                    new int[] {Game.floatingTexts.size(), Grid.entities.size(), Grid.groundEffects.size()});
            // The new elements are taken from the end of each Vector, which assumes answer appends
            // them.
            FloatingText text = (FloatingText) Game.floatingTexts.lastElement();
            FlyingItem item = (FlyingItem) Grid.entities.lastElement();
            FrameAnimation anim = (FrameAnimation) Grid.groundEffects.lastElement();
            List<String> label = new ArrayList<>();
            text.render(g(label));
            assertEquals(Arrays.asList("+3"), label);
            // Expected lifetimes are 6 updates for the animation, 17 for the flying item and 41
            // for the text; when the item goes, a second animation appears at its last position.
            assertEquals(6, life(anim, Grid.groundEffects, anim::update));
            assertEquals(17, life(item, Grid.entities, item::update));
            FrameAnimation puff = (FrameAnimation) Grid.groundEffects.lastElement();
            assertTrue(puff != anim && puff.x == item.x && puff.y == item.y);
            assertEquals(41, life(text, Game.floatingTexts, text::update));

            Pet pet = animal(0).npc;
            // Builds a flying item by hand 40 pixels left of and 30 above the pet, aimed at the
            // pet's id; after 13 updates it must sit exactly on the pet, with the newest ground
            // animation at the pet's x.
            FlyingItem toPet = new FlyingItem((byte) 1, (short) 30, 7);
            toPet.moveTo(-2, (short) (pet.x - 40), (short) (pet.y - 30));
            toPet.start(pet.id);
            Grid.entities.addElement(toPet);
            assertEquals(13, life(toPet, Grid.entities, toPet::update));
            assertTrue(toPet.x == pet.x && toPet.y == pet.y);
            assertEquals(pet.x, ((FrameAnimation) Grid.groundEffects.lastElement()).x);
        }
    }

    @Test
    public void anAnimationOnAPetFollowsItAndEndsWhenThePetIsGone() {
        Pet pet = animal(0).npc;
        synchronized (Game.class) {
            // Attaches an animation to the pet, then moves the pet 5 pixels; rendering must carry
            // the animation along to the pet's new x.
            GameCanvas.getInstance().answer(116, animal(0).index, 0, 0, 0);
            FrameAnimation anim = (FrameAnimation) Grid.attachedEffects.lastElement();
            pet.x += 5;
            anim.render(g(new ArrayList<>()));
            assertEquals(pet.x, anim.x);
            // With the pet gone, the next render must drop the animation from attachedEffects; the
            // finally block puts the pet back so later tests still find it.
            Grid.entities.removeElement(pet);
            try {
                anim.render(g(new ArrayList<>()));
                assertFalse(Grid.attachedEffects.contains(anim));
            } finally {
                Grid.entities.addElement(pet);
            }
        }
    }

    /** A screen-sized Graphics that also records the strings drawn. */
    static Graphics g(List<String> texts) {
        // Draws onto a 240x320 off-screen image; drawString is overridden to record each string
        // instead of drawing it.
        J2SEMutableImage m = new J2SEMutableImage(240, 320);
        java.awt.Graphics2D awt = ((java.awt.image.BufferedImage) m.getImage()).createGraphics();
        awt.setClip(0, 0, 240, 320);
        return new J2SEDisplayGraphics(awt, m) {
            public void drawString(String s, int x, int y, int anchor) {
                texts.add(s);
            }
        };
    }

    /**
     * Paints the whole canvas under the Game.class lock and returns the strings drawn, in drawing
     * order.
     */
    static List<String> painted() {
        List<String> texts = new ArrayList<>();
        synchronized (Game.class) {
            GameCanvas.getInstance().paint(g(texts));
        }
        return texts;
    }

    @Test
    public void theTimerPanelCountsDownAndOkClosesIt() throws Exception {
        // Opens the menu with FIRE, picks entry 9 of farmActionItems, then sets the countdown to
        // 3726 seconds.
        Phone.press(Phone.FIRE);
        Phone.choose(TextResources.farmActionItems[9]);
        synchronized (Game.class) {
            GameCanvas.remainingSeconds = 3726;
        }
        // After one tick, 3725 seconds is 3600 + 120 + 5, which is shown as "1:2:5" with no zero
        // padding.
        Phone.waitFor(() -> GameCanvas.remainingSeconds == 3725);
        synchronized (Game.class) {
            assertTrue(painted().contains("1:2:5"));
            // At zero seconds the time-up text is painted; pressing FIRE must hide it and leave
            // okButton.argument at 3.
            GameCanvas.remainingSeconds = 0;
            assertTrue(painted().contains(Resources.timeUpText));
        }
        Phone.press(Phone.FIRE);
        assertFalse(painted().contains(Resources.timeUpText));
        assertEquals(3, GameCanvas.getInstance().okButton.argument);
    }
}
