/*
 * Starts the emulated phone and checks that the login session is the first screen.
 */
package main;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import unnamed.Session;

public class StartTest {
    @Test
    public void theMidletStartsOnTheLoginScreen() throws Exception {
        Phone.start();
        assertSame(Session.get(), Game.currentScreen);
    }
}
