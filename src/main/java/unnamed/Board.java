package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;

/**
 * The bar at the top of the farm: farm name and money.
 */
public final class Board {
    public void paint(Graphics g) {
        g.setColor(0x3C6E28);
        g.fillRect(0, 0, Game.screenWidth, Game.topMargin);
        Game.floatFont.drawString(g, GameMidlet.player.farmName, 4, 3, 0);
        String money = Resources.moneyLabel + Game.formatPrice(GameMidlet.player.money);
        // Right-aligned: x is the screen width less 4 less the text width.
        Game.floatFont.drawString(g, money, Game.screenWidth - 4 - Game.floatFont.stringWidth(money), 3, 0);
    }
}
