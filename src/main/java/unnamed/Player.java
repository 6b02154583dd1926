package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * The input screen over the current screen: a title and a field; OK runs the action, which reads
 * the field, then the screen closes.
 */
public final class Player extends BaseWidget {
    public InputField inputField = new InputField(true, false);
    private String title = "";
    private Action action;

    /** Mode 1 asks for a number, any other for text. */
    public void push(String title, Action action, int mode) {
        this.title = title;
        this.action = action;
        // A new field each push, so earlier text never carries over.
        this.inputField = new InputField(mode == 1, false);
        InputField.focused = this.inputField;
        this.okButton = new Button(TextResources.okLabel, 0);
        this.cancelButton = new Button(TextResources.cancelText, 1);
    }

    public void onPointerReleased(int argument, int param) {
        // Focus is dropped before the action runs; the action still reads the field's text.
        InputField.focused = null;
        // Only button 0 (OK) runs the action; cancel (1) only closes.
        if (argument == 0 && this.action != null) {
            this.action.execute();
        }
        // The screen closes only if it is still active, so a screen opened by the action stays.
        if (Game.activeScreen == this) {
            Game.activeScreen = null;
        }
    }

    public void paint(Graphics g) {
        int h = GameScreen.lineHeight * 2 + 24;
        int y = (Game.screenHeight - h) / 2;
        Game.theme.drawPanel(g, 10, y, Game.screenWidth - 20, h);
        Game.headerFont.drawString(g, this.title, Game.screenWidth / 2, y + 6, 2);
        this.inputField.paint(g, 20, y + GameScreen.lineHeight + 8, Game.screenWidth - 40);
        super.paint(g);
    }
}
