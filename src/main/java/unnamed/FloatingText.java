/*
 * Shows a signed amount or a message at a world point, with an optional icon, catalog image or
 * item sprite above it. Until delayTicks runs out, update only counts the delay down and render
 * draws nothing. After that, update ages the text and moves it vertically. render scales the
 * position by tileScale, or by 1 when the world scene is zoomed or editing, and picks a font by
 * the kind of text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Game;

/**
 * A short-lived label or icon that drifts and removes itself from Game.floatingTexts after 40
 * ticks.
 */
public final class FloatingText {
    private String label = "";
    private int posX;
    private int posY;
    private int ageTicks;
    private int delayTicks;
    private boolean isSystemText = false;
    private Image icon;
    private byte driftDir;
    private byte colorIndex = -1;
    private short imageId = -1;
    private short itemId = -1;

    /**
     * Amount text: 5 becomes "+5", -3 stays "-3" and 0 becomes empty, so only the icon or image
     * shows.
     */
    public FloatingText(int x, int y, int amount, Image img, int delay, int imageId, int itemId) {
        this.delayTicks = delay;
        this.driftDir = -1;
        this.posX = x;
        this.posY = y;
        if (amount > 0) this.label = "+";
        this.label += amount;
        if (amount == 0) this.label = "";
        this.icon = img;
        this.isSystemText = false;
        this.colorIndex = -1;
        this.imageId = (short) imageId;
        this.itemId = (short) itemId;
    }

    /**
     * System text: a colorType of 0 selects noticeFont and any other value selects alertFont.
     */
    public FloatingText(int x, int y, String text, int colorType, int delay) {
        this.delayTicks = delay;
        this.driftDir = -1;
        this.posX = x;
        this.posY = y;
        this.label = text;
        this.ageTicks = 0;
        this.isSystemText = true;
        this.colorIndex = (byte) colorType;
        this.imageId = -1;
        this.itemId = -1;
    }

    public final void update() {
        if (this.delayTicks > 0) { this.delayTicks--; return; }
        this.ageTicks++;
        // On the tick that age passes 40, the text is removed, but the rest of this update still
        // runs for that tick.
        if (this.ageTicks > 40) { this.icon = null; Game.floatingTexts.removeElement(this); }
        // With driftDir at -1, posY grows by 2 on ages 1 and 2 and then falls by 1 on each later
        // tick, so the text dips 4 units and then rises steadily.
        if (this.ageTicks < 3) this.posY += -2 * this.driftDir;
        else this.posY += this.driftDir;
    }

    public final void render(Graphics g) {
        if (this.delayTicks > 0) return;
        int scale = GameScreen.tileScale;
        if (Game.currentScene == WorldScene.instance && (WorldScene.zoomed || WorldScene.editing)) scale = 1;
        Font font = Game.floatFont;
        if (this.isSystemText) {
            if (this.colorIndex == 0) font = Game.noticeFont;
            else font = Game.alertFont;
        }
        font.drawString(g, this.label, this.posX * scale, this.posY * scale, 2);
        if (this.icon == null) {
            // Without an icon, a catalog image takes priority over an item sprite, and each is
            // bottom-anchored 5 units above the label.
            if (this.imageId != -1) { Catalog.drawImage(g, this.imageId, this.posX * scale, (this.posY - 5) * scale, Graphics.HCENTER | Graphics.BOTTOM); return; }
            if (this.itemId != -1) { Sprites.drawItem(g, this.itemId, this.posX * scale, (this.posY - 5) * scale, Graphics.HCENTER | Graphics.BOTTOM); }
        } else if (!this.isSystemText) {
            g.drawImage(this.icon, this.posX * scale, this.posY * scale, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }
}
