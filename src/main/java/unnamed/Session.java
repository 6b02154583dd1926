/*
 * Shows the login screen with a user field and a password field and starts a login from the menu
 * or the OK button. Focus moves between the two fields by keys 2 and 8 or by tapping the upper
 * half of the screen. While a login runs, paint shows its step out of 2 from Progress.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * The login screen: the user and password fields; OK logs in, the menu also saves the typed
 * account and switches to a saved one.
 */
public final class Session extends BaseWidget {
    /**
     * One shared screen, created on first use.
     */
    private static Session instance;
    public InputField usernameField = new InputField(false, false);
    public InputField passwordField = new InputField(false, true);

    public static Session get() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    private Session() {
        this.cancelButton = new Button(Resources.menuLabel, 0);
        this.okButton = new Button(Messages.menuTexts[1], 1);
    }

    /**
     * The user field gets focus each time the screen is entered.
     */
    public void onEnter() {
        InputField.focused = this.usernameField;
    }

    /**
     * Clears focus so keys stop going to the fields after leaving.
     */
    public void onExit() {
        InputField.focused = null;
    }

    /** Forgets the last login's progress and message. */
    public void clear() {
        Progress.active = false;
        Progress.step = 0;
        Game.showStatus("");
    }

    /**
     * Argument 0 builds the menu (login, register, home) and opens it at its first row; any other
     * value logs in at once.
     */
    public void onPointerReleased(int argument, int param) {
        if (argument == 0) {
            Vector vector = new Vector();
            vector.addElement(new Button(Messages.menuTexts[1], new LoginAction()));
            vector.addElement(new Button(Messages.addStaffText, new RegisterAction(this)));
            MenuBuilder.addHomeItem(vector);
            Game.menuRoot.setItems(vector, 0);
        } else {
            new LoginAction().execute();
        }
    }

    public void update() {
        // Either key toggles focus between the two fields.
        if (Game.isKeyDown(2) || Game.isKeyDown(8)) {
            InputField.focused = InputField.focused == this.usernameField ? this.passwordField : this.usernameField;
        }
        // Only taps in the top half move focus: above y 110 picks the user field, below it the
        // password field, whose label sits at y 115; on a 200-pixel screen the half is 100, so a
        // tap at 105 is ignored.
        if (Game.pointerPending && Game.pointerY < Game.screenHeight / 2) {
            InputField.focused = Game.pointerY < 110 ? this.usernameField : this.passwordField;
        }
        // Runs after the focus change so the base handles the rest with the new focus.
        super.update();
    }

    public void paint(Graphics g) {
        Game.headerFont.drawString(g, TextResources.gameTitle, Game.screenWidth / 2, 30, 2);
        Game.font.drawString(g, Resources.loginLabels[0], 20, 70, 0);
        this.usernameField.paint(g, 20, 70 + Game.font.height + 2, Game.screenWidth - 40);
        Game.font.drawString(g, Resources.loginLabels[1], 20, 115, 0);
        this.passwordField.paint(g, 20, 115 + Game.font.height + 2, Game.screenWidth - 40);
        if (Progress.active) {
            // Shows, for example, 1/2 while connecting and 2/2 once logged in.
            Game.font.drawString(g, Messages.accountTexts[7] + " " + Progress.step + "/2", Game.screenWidth / 2, 170, 2);
        }
        // Painted last so the base widget draws over the fields.
        super.paint(g);
    }
}
