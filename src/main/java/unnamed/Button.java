package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * A soft button, a menu row or a shop cell. Chosen, it runs its action; otherwise its target,
 * handler or the screen's navigation gets its argument or action id.
 */
public class Button {
    public String text;
    public Action action;
    public Dialog target;
    public Dialog handler;
    public int argument;
    public int param;
    public int actionId;
    public int arg;

    public Button(String text, Action action) {
        this.text = text;
        this.action = action;
    }

    /** A soft button whose argument reaches the screen's onPointerReleased. */
    public Button(String text, int argument) {
        this.text = text;
        this.argument = argument;
    }

    /** A cell that asks the farm screen's navigation for action id with arg. */
    public Button(String text, int actionId, int arg) {
        this.text = text;
        this.actionId = actionId;
        this.arg = arg;
        // Both field pairs hold the same values, so code reading argument/param or actionId/arg
        // sees the same thing.
        this.argument = actionId;
        this.param = arg;
    }

    /** A soft button of the given screen. */
    public Button(String text, int argument, GameScreen owner) {
        this(text, argument);
        // Registers itself as the owner's okButton, replacing any earlier one.
        owner.okButton = this;
    }

    public void draw(Graphics g, int x, int y) {
        // Only draws through paint, so a subclass that overrides paint changes both.
        paint(g, x, y);
    }

    /** Cells without art show their label centred on (x, y). */
    public void paint(Graphics g, int x, int y) {
        // Lifted by half a font height so the text is centred vertically on y.
        Game.pixelFont.drawString(g, this.text, x, y - Game.pixelFont.height / 2, 2);
    }

    /** Called when the cell becomes the selected one; fills the info lines. */
    public void select() {
    }
}
