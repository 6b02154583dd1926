package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * A titled dialog: its title in a panel over the menu list that holds its buttons. Subclasses
 * draw their own content and take the soft keys through commandButton.
 */
public class Dialog extends BaseWidget {
    /** While set, soft buttons without an action are handed to the shared dialog's show. */
    public static boolean active;
    /**
     * Made on first use by getInstance and reused after that.
     */
    private static Dialog instance;
    public Object mode;
    public Popup panel = Game.panelFrame;
    public Button commandButton;
    public String title;
    public Vector buttons;

    public Dialog() {
    }

    public Dialog(String title, Vector buttons) {
        this.title = title;
        this.buttons = buttons;
    }

    public static Dialog getInstance() {
        if (instance == null) {
            instance = new Dialog();
        }
        return instance;
    }

    /** A soft button pressed while a dialog is active: shows the mode it was opened for. */
    public void show(int argument, int param) {
        // Cleared first, so only the first soft press after activation is routed here; later
        // presses go their usual way.
        active = false;
        // A Mode shows its name and formatted amount; any other mode runs the argument as a
        // command.
        if (this.mode instanceof Mode) {
            Mode shown = (Mode) this.mode;
            Game.alert(shown.name + ": " + Game.formatPrice(shown.amount));
        } else {
            onCommand(argument);
        }
    }

    public void onShow() {
    }

    /** A button whose target is this dialog opens it; its soft button sends the argument. */
    public void open(int argument) {
        this.commandButton = new Button(Resources.closeText, argument);
        activate();
    }

    /** A menu row whose handler is this dialog hands it its action id. */
    public void handle(int actionId) {
        onCommand(actionId);
    }

    public void activate() {
        Game.currentDialog = this;
        this.panel.current = this;
        onShow();
    }

    /** Command 0 closes the dialog. */
    public void onCommand(int command) {
        if (command == 0) {
            close();
        }
    }

    public void onPointerReleased(int argument, int param) {
        onCommand(argument);
    }

    public void update() {
        // Copied on every frame before the base update, so whatever commandButton is set by open()
        // or a subclass becomes the cancel soft button.
        this.cancelButton = this.commandButton;
        super.update();
    }

    public void close() {
        // Closes the menu only while this dialog is current; closing a dialog that another has
        // replaced does nothing.
        if (Game.currentDialog == this) {
            Game.closeMenu();
        }
    }

    /** The title lines over the menu, or the command button's label in the footer. */
    public void render(Graphics g) {
        if (this.title != null) {
            Vector lines = SequenceUtil.splitLines(this.title);
            // Two lines with a lineHeight of 14 give 2 * 14 + 10 = 38 pixels; the panel ends 12
            // pixels above the menu's top.
            int h = lines.size() * GameScreen.lineHeight + 10;
            int y = Game.menuRoot.top - h - 12;
            Game.theme.drawPanel(g, 8, y, Game.screenWidth - 16, h);
            for (int i = 0; i < lines.size(); i++) {
                // Anchor 2 centres each line on the screen, 5 pixels below the panel's top.
                Game.headerFont.drawString(g, (String) lines.elementAt(i), Game.screenWidth / 2,
                        y + 5 + i * GameScreen.lineHeight, 2);
            }
        }
        if (this.commandButton != null) {
            Game.paintFrame(g);
            Game.ui.paintButtons(g, this.commandButton, null, null);
        }
    }
}
