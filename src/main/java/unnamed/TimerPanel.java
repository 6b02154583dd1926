/*
 * A type-2 Button whose drawTimer shows the currently selected catalog item. It draws the item's
 * image centred 30 units above the screen middle, the remaining time just below the image and the
 * item name below that.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

final class TimerPanel extends Button {
    TimerPanel(String text, GameScreen owner) {
        super(text, 2, owner);
    }

    public final void drawTimer(Graphics g, int imgId, int resId) {
        CatalogEntry entry = Catalog.getEntry(GameCanvas.selectedItemId);
        DrawInfo info = GameCanvas.getDrawInfo(entry.id);
        Catalog.drawImage(g, info.imageId, Game.screenWidth / 2, (Game.screenHeight / 2 - 30), Graphics.HCENTER | Graphics.VCENTER);
        Game.titleFont.drawString(g, entry.name, Game.screenWidth / 2, (Game.screenHeight / 2 - 30) + 5 + (Catalog.getImage(info.imageId).height / 2) + GameScreen.fontHeight + 2, 2);
        String time = "";
        // The time is built without zero padding: 3725 seconds gives "1:2:5", 65 gives "1:5" and 5
        // gives "5". Exactly 0 shows timeUpText in titleFont instead.
        int hours = GameCanvas.remainingSeconds / 3600;
        Font font = Game.timerFont;
        if (hours > 0) time = hours + ":";
        int minutes = (GameCanvas.remainingSeconds - hours * 3600) / 60;
        if (minutes > 0 || hours > 0) time = time + minutes + ":";
        int seconds = GameCanvas.remainingSeconds - hours * 3600 - minutes * 60;
        time = time + seconds;
        if (GameCanvas.remainingSeconds == 0) { time = Resources.timeUpText; font = Game.titleFont; }
        font.drawString(g, time, Game.screenWidth / 2, (Game.screenHeight / 2 - 30) + 5 + (Catalog.getImage(info.imageId).height / 2), 2);
    }
}
