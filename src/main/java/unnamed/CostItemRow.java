/*
 * Draws a button row for one item: its icon sits in the first cell, and when the row's type equals
 * UiController.selected, a centred strip below shows each required ingredient as an icon, the
 * amount needed and a plus sign between neighbours. paint moves the origin by Layout.scrollY and
 * widens the clip to the full screen height for the strip. It then sets the clip to the list area
 * and moves the origin back. select fills UiController's message lines with the item's name, crop
 * count and cost.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

final class CostItemRow extends Button {

    CostItemRow(String label, Action action, SpriteData sprite, int type) {
        super(label, action);
        this.sprite = sprite;
        this.type = type;
    }

    /**
     * Each strip slot is 30 * tileScale wide, and the strip is centred on screenWidth / 2. With
     * screenWidth 240, three ingredients and tileScale 1, the icon centres are at 75, 105 and 135.
     */
    public final void paint(Graphics g, int x, int y) {
        // The icon centres in the first cell.
        Catalog.drawSprite(g, GameCanvas.getDrawInfo(sprite.itemId).imageId, x + UiController.cell / 2, y + UiController.cell / 2, Graphics.HCENTER | Graphics.VCENTER);
        // The matching negative translate at the end undoes this, so callers get their origin back
        // unchanged.
        g.translate(0, Layout.scrollY);
        // The clip is five cells wide and the whole screen tall, so the strip below the row is not
        // cut off while drawing.
        g.setClip(0, 0, UiController.cell * 5, UiController.screenHeight);
        if (type == UiController.selected) {
            for (int k = 0; k < sprite.itemIds.length; k++) {
                ItemInfo item;
                // Ids below 50 draw as crops, 50 to 99 as catalog images, and 100 and up as
                // sprites. Ids of 100 and up are looked up with findItem, which can yield null.
                if (sprite.itemIds[k] < 50) {
                    item = GameCanvas.getItemInfo(sprite.itemIds[k]);
                    Catalog.getCrop(sprite.itemIds[k]).draw(g, 7, UiController.screenWidth / 2 - sprite.itemIds.length * 30 * GameScreen.tileScale / 2 + k * 30 * GameScreen.tileScale + 15 * (GameScreen.tileScale - 1), (UiController.cell << 1) + 25 * GameScreen.tileScale + (GameScreen.rowGap << 2) + 10 * (GameScreen.tileScale - 1), Graphics.HCENTER | Graphics.VCENTER);
                } else if (sprite.itemIds[k] < 100) {
                    item = GameCanvas.getItemInfo(sprite.itemIds[k]);
                    Sprites.draw(g, Catalog.getImage(sprite.itemIds[k]).image, UiController.screenWidth / 2 - sprite.itemIds.length * 30 * GameScreen.tileScale / 2 + k * 30 * GameScreen.tileScale + 15 * (GameScreen.tileScale - 1), (UiController.cell << 1) + 25 * GameScreen.tileScale + (GameScreen.rowGap << 2) + 10 * (GameScreen.tileScale - 1), Graphics.HCENTER | Graphics.VCENTER);
                } else {
                    item = GameCanvas.findItem(sprite.itemIds[k]);
                    Catalog.drawSprite(g, GameCanvas.getDrawInfo(sprite.itemIds[k]).imageId, UiController.screenWidth / 2 - sprite.itemIds.length * 30 * GameScreen.tileScale / 2 + k * 30 * GameScreen.tileScale + 15 * (GameScreen.tileScale - 1), (UiController.cell << 1) + 25 * GameScreen.tileScale + (GameScreen.rowGap << 2) + 10 * (GameScreen.tileScale - 1), Graphics.HCENTER | Graphics.VCENTER);
                }
                Font font = Game.normalFont;
                // The warning font marks a missing item or a count below amounts[k].
                if (item == null || item.count < sprite.amounts[k]) {
                    font = Game.warningFont;
                }
                // The amount sits one pixel left of the icon and 8 * tileScale lower. It uses the
                // same slot position as the icon.
                font.drawString(g, String.valueOf(sprite.amounts[k]), UiController.screenWidth / 2 - sprite.itemIds.length * 30 * GameScreen.tileScale / 2 + k * 30 * GameScreen.tileScale - 1 + 15 * (GameScreen.tileScale - 1), (UiController.cell << 1) + 25 * GameScreen.tileScale + (GameScreen.rowGap << 2) + 8 * GameScreen.tileScale + 10 * (GameScreen.tileScale - 1), 2);
                // No plus follows the last slot. The plus lies 15 * tileScale right of its icon,
                // half a slot, so it falls midway between two adjacent icons.
                if (k != sprite.itemIds.length - 1) {
                    Game.normalFont.drawString(g, "+", UiController.screenWidth / 2 - sprite.itemIds.length * 30 * GameScreen.tileScale / 2 + k * 30 * GameScreen.tileScale + 15 * GameScreen.tileScale + 15 * (GameScreen.tileScale - 1), (UiController.cell << 1) + 25 * GameScreen.tileScale + (GameScreen.rowGap << 2) + 10 * (GameScreen.tileScale - 1), 2);
                }
            }
        }
        // The clip is set to a fixed list height, rows * cell minus the footer, rather than to
        // whatever clip was active on entry.
        g.setClip(0, 0, UiController.cell * 5, UiController.rows * UiController.cell
                - UiController.footerHeight);
        g.translate(0, -Layout.scrollY);
    }

    /**
     * Detail lines appear only for the active mode. A positive price wins over buyPrice,
     * which carries the buy tag.
     */
    public final void select() {
        // UiController.reset runs before the lines are added.
        if (type == UiController.selected) {
            UiController.reset();
            UiController.addMessage(sprite.name);
            UiController.addMessage(Resources.cropLabel + sprite.count + "p");
            // The cost comes from the same sprite.itemId whose icon paint draws in the first cell.
            DrawInfo drawInfo = GameCanvas.getDrawInfo(sprite.itemId);
            if (drawInfo.price > 0) {
                UiController.addMessage(Resources.costLabel + Game.formatPrice(drawInfo.price) + Resources.unitSuffix);
            } else if (drawInfo.buyPrice > 0) {
                UiController.addMessage(Resources.costLabel + Game.formatPrice(drawInfo.buyPrice) + Resources.unitSuffix + "(" + Resources.buyTag + ")");
            }
            UiController.addMessage(Resources.selectHint);
        }
    }

    /**
     * Supplies itemId, name and count, plus the parallel itemIds and amounts arrays. amounts[k]
     * pairs with itemIds[k], so amounts must be at least as long as itemIds.
     */
    private SpriteData sprite;
    private int type;
}
