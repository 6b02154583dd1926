package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import main.Game;
import main.Phone;

public class LoginTest {
    @Test
    public void aWrongPasswordShowsTheRefusalThenTheRightOneShowsTheFarm() throws Exception {
        Phone.start();
        // Phone.start may leave the farm showing; go back to the login screen first.
        if (Game.currentScreen != Session.get()) {
            new BackAction().execute();
        }
        Session.get().usernameField.setText("farmer");
        Session.get().passwordField.setText("nope");
        Phone.press(Phone.FIRE);
        // The server refuses this password.
        Phone.serverLine("LOGIN farmer -> refused");
        Phone.waitFor(() -> Game.currentDialog != null);
        assertEquals("Sai tên đăng nhập hoặc mật khẩu", Game.currentDialog.title);
        // FIRE closes the refusal before the retry.
        Phone.press(Phone.FIRE);
        Phone.waitFor(() -> Game.currentDialog == null);

        Session.get().passwordField.setText("123456");
        Phone.press(Phone.FIRE);
        Phone.waitFor(() -> Game.currentScreen == GameCanvas.getInstance());
        // This login brings six plots and at least one animal.
        assertEquals(6, GameCanvas.pages.size());
        assertFalse(GameCanvas.entries.isEmpty());
        assertEquals("Nong trai cua farmer", main.GameMidlet.player.farmName);
        assertSame(GameCanvas.getInstance(), Game.navigator);
    }
}
