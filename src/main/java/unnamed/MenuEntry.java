package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Game;

/**
 * An icon of the popup strip: its image (a blank placeholder while the art is missing) and the
 * label shown over the strip when selected.
 */
public final class MenuEntry extends Button {
    private static final int SIZE = 32;
    private Image icon;

    public MenuEntry(String imageFile, String label, Action action) {
        super(label, action);
        try {
            // The leading "/" looks the file up from the root of the application's resources.
            this.icon = Image.createImage("/" + imageFile);
        } catch (IOException e) {
            // A missing file leaves the icon null; paint then draws the blank box.
            this.icon = null;
        }
    }

    public void paint(Graphics g, int x, int y) {
        if (this.icon != null) {
            g.drawImage(this.icon, x, y, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            g.setColor(0xFFFFFF);
            // The box is 26 x 26 (32 - 6), centred on x, y like a real icon. drawRect with 25
            // outlines the same 26 pixels.
            g.fillRect(x - SIZE / 2 + 3, y - SIZE / 2 + 3, SIZE - 6, SIZE - 6);
            g.setColor(0x6B4423);
            g.drawRect(x - SIZE / 2 + 3, y - SIZE / 2 + 3, SIZE - 7, SIZE - 7);
        }
    }

    /** Shows the entries as the icon strip of the menu list, centred above the soft buttons. */
    public static void show(Vector entries) {
        Game.menuRoot.showItems(entries, Game.screenWidth / 2, SIZE, SIZE);
    }
}
