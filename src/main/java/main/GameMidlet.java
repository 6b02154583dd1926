package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Board;
import unnamed.PlayerState;
import unnamed.TextResources;

/**
 * The MIDlet the phone starts: builds the game canvas, shows the login screen and starts the
 * licence check.
 */
public class GameMidlet extends MIDlet {
    public static GameMidlet midlet;
    public static PlayerState player = new PlayerState();
    public static Board board = new Board();
    /** 8 while the login screen shows, 9 on the farm. */
    public static int screenId;
    /**
     * startApp runs again after every pause; this keeps the game from being built twice.
     */
    private boolean started;

    public GameMidlet() {
        midlet = this;
    }

    protected void startApp() {
        if (!started) {
            started = true;
            Game.start();
        }
        Display.getDisplay(this).setCurrent(Game.canvas);
    }

    protected void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // The loop stops once it finishes its current frame.
        Game.running = false;
        notifyDestroyed();
    }

    /** Hands the link to the phone, which opens it in its browser. */
    public static void openUrl(String url) {
        try {
            // Any failure of the request, including an unsupported scheme, ends in the error
            // alert.
            midlet.platformRequest(url);
        } catch (Exception e) {
            Game.alert(TextResources.errorText.trim());
        }
    }

    /** Starts another application by its name, passing it the code. */
    public static void launch(String name, String code) {
        // The name is the scheme: name "app" with code "42" asks for "app:42".
        openUrl(name + ":" + code);
    }
}
