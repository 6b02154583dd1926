package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * A one-line text field typed on the keypad: a digit key pressed again within a second steps
 * through its letters (TextResources.keypadLetters); a keyboard character is taken as it is;
 * clear (-8), backspace or '*' removes the last character.
 */
public final class InputField {
    /** The field that takes the typed keys, if any. */
    public static InputField focused;
    private final StringBuffer text = new StringBuffer();
    private final boolean numeric;
    private final boolean hidden;
    private int lastKey = -1;
    private long lastTime;
    private int tap;

    public InputField(boolean numeric, boolean hidden) {
        this.numeric = numeric;
        this.hidden = hidden;
    }

    public String getText() {
        return this.text.toString();
    }

    public void setText(String value) {
        this.text.setLength(0);
        this.text.append(value);
        // Forgetting the last key makes the next digit append a new character instead of changing
        // the last one.
        this.lastKey = -1;
    }

    /** Takes a key; false when the key is not typing (arrows, soft keys, fire). */
    public boolean key(int keyCode) {
        long now = System.currentTimeMillis();
        // Clear (-8), backspace (8) and '*' each delete one character. They also end multi-tap, so
        // the next digit starts fresh.
        if (keyCode == -8 || keyCode == 8 || keyCode == '*') {
            if (this.text.length() > 0) {
                this.text.setLength(this.text.length() - 1);
            }
            this.lastKey = -1;
            return true;
        }
        if (keyCode >= '0' && keyCode <= '9') {
            String letters = TextResources.keypadLetters[keyCode - '0'];
            // Cycling needs text mode, the same key within 1000 ms, and some text to change. If
            // '2' gives "abc", three quick presses show a, b, c, and a fourth wraps to a.
            if (!this.numeric && keyCode == this.lastKey && now - this.lastTime < 1000 && this.text.length() > 0) {
                this.tap = (this.tap + 1) % letters.length();
                this.text.setCharAt(this.text.length() - 1, letters.charAt(this.tap));
            } else {
                this.tap = 0;
                // Numeric fields never cycle; each press appends the key's first character.
                this.text.append(letters.charAt(0));
            }
            this.lastKey = keyCode;
            this.lastTime = now;
            return true;
        }
        // Space and control codes are not typed; they return false.
        if (keyCode > ' ' && !this.numeric) {
            this.text.append((char) keyCode);
            this.lastKey = -1;
            return true;
        }
        return false;
    }

    public void paint(Graphics g, int x, int y, int w) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, w, Game.font.height + 6);
        g.setColor(this == focused ? 0xD00000 : 0x6B4423);
        g.drawRect(x, y, w, Game.font.height + 6);
        String shown = getText();
        if (this.hidden) {
            shown = "";
            for (int i = 0; i < this.text.length(); i++) {
                shown += '*';
            }
        }
        // The cursor blinks, shown for 8 frames and hidden for 8.
        Game.font.drawString(g, shown + (this == focused && Game.frameCounter / 8 % 2 == 0 ? "|" : ""), x + 4, y + 3, 0);
    }
}
