/*
 * Shows a list of Button items either as a vertical menu with at most five visible rows or as a
 * horizontal popup strip of square cells, and turns key and pointer input into a choice that runs
 * the chosen button's handler, action or navigation. showItems sets up the strip and setItems the
 * menu (showWithIcons adds per-row icons); each fills the panel geometry, scroll limit and item
 * Vector that updateList, paintList and animate then share. updateList reads keys and the pointer
 * on each call, animate eases scrolling, fling and the slide-in, and paintList draws the current
 * state. Closing without a choice runs the static listener, which both setup methods clear, so it
 * must be assigned after them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

public final class ScrollableList extends GameScreen
{
    private int  itemCount;
    /**
     * Elements are cast to Button wherever they are read, so only Button objects may be stored
     * here.
     */
    private Vector items;
    
    public int  top;
    /**
     * Top edge of the list area used for pointer hit tests, row picking and drawing the vertical
     * menu; animate sets it equal to top before returning.
     */
    private int listY;
    public int  left;
    public int  width;
    public int  height;
    /**
     * Row height in the menu and both cell width and height in the popup strip, so every row or
     * cell position is index times this value.
     */
    private int itemHeight;
    private int selectedIndex;
    
    /**
     * Scroll state in pixels: scrollPos is what is drawn, scrollTarget is where easing heads, and
     * scrollFraction carries the low four bits that the easing shift drops.
     */
    private int  scrollDelta;
    private int  scrollTarget;
    private int  scrollPos;
    private int  scrollFraction;
    private int  maxScroll;
    /**
     * Vertical slide offset for the popup, started at the screen height and halved towards 0 by
     * animate.
     */
    private int  offsetY;
    /**
     * Visible extent along the scroll axis (the panel width in popup mode, the menu height
     * otherwise); used to centre key selections and to limit overscroll to half of it.
     */
    private int  viewSize;
    public boolean popupMode = false;
    public boolean shown;
    
    private int dragStart = 0;
    /**
     * Pointer y and frameTick sampled every third frame while the pointer is down; the release
     * step measures fling speed from them.
     */
    private int dragRefY;
    private boolean dragging = false;
    private long dragTickMark;
    /**
     * Scroll velocity; animate moves scrollPos by a tenth of it per call while the position is in
     * range.
     */
    private int flingSpeed;
    
    public static SharedData  sharedRef;
    /**
     * Run when the list closes without a choice; both setup methods set it to null.
     */
    public static Action listener;
    /**
     * Icon sprite ids matched to items by index, where -1 means no icon for that row.
     */
    private static short[] iconIds;
    
    /**
     * Drag start time in 10 ms units, so a heldTime of 10 is 100 ms.
     */
    private long dragStartTime;
    private long frameTick;
    
    public ScrollableList() {
        this.itemCount = 0;
        onEnter();
    }
    
    /**
     * The argument values match the ids given to the two buttons in onEnter: 0 picks the selected
     * item and 1 closes the list, running the listener if one is set.
     */
    public final void onPointerReleased(final int argument, final int param) {
        switch (argument) {
            case 0: {
                this.activateItem();
                break;
            }
            case 1: {
                this.popupMode = false;
                this.shown = false;
                if (ScrollableList.listener != null) {
                    ScrollableList.listener.execute();
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * The select button (id 0) is only made in layout mode 0; the close button (id 1) is always
     * made.
     */
    public final void onEnter() {
        if (Game.layoutMode == 0) {
            this.cancelButton = new Button(Resources.selectText, 0);
        }
        super.menuButton = new Button(Resources.closeListText, 1);
    }
    
    /**
     * Builds the horizontal strip. Example: 20 cells of height 20, padding 4 and a 240-wide screen
     * give a width clamped to 240, an inner view of 240-8-4 = 228, and a maxScroll of 400-228 =
     * 172. Left is clamped at 0 only, and an empty Vector leaves the previous state untouched.
     */
    public final void showItems(final Vector items, int centerX, final int cellWidth, final int cellHeight) {
        if (items.size() == 0) {
            return;
        }
        if (Game.layoutMode > 0) {
            this.highlightHidden = true;
        }
        this.itemCount = items.size();
        // Starting the strip a full screen lower lets animate slide it up into place.
        this.offsetY = Game.screenHeight;
        this.popupMode = true;
        this.shown = true;
        this.width = this.itemCount * cellWidth + (ScrollableList.panelPadding << 1) + 4;
        if (this.width > Game.screenWidth) {
            this.width = Game.screenWidth;
        }
        this.left = centerX - this.width / 2;
        this.height = cellHeight + (ScrollableList.panelPadding << 1) + 4;
        if (this.left < 0) {
            this.left = 0;
        }
        this.top = Game.fullHeight - Game.footerHeight - this.height - (ScrollableList.panelPadding << 1);
        this.listY = this.top;
        this.itemHeight = cellHeight;
        this.items = items;
        this.clampSelection();
        this.maxScroll = this.itemCount * this.itemHeight - (this.width - (ScrollableList.panelPadding << 1) - 4);
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
        this.viewSize = this.width;
        ScrollableList.listener = null;
        ScrollableList.iconIds = null;
    }
    
    /**
     * Any index outside 0 to itemCount-1, negative or too large, resets to the first item rather
     * than the nearest end.
     */
    private void clampSelection() {
        if (this.selectedIndex < 0) {
            this.selectedIndex = 0;
        }
        if (this.selectedIndex >= this.itemCount) {
            this.selectedIndex = 0;
        }
    }
    
    /**
     * setItems must run first because it clears iconIds; the width grows by one row height to
     * leave room for the icons.
     */
    public final void showWithIcons(final Vector vector, final short[] iconIds) {
        this.setItems(vector, 0);
        ScrollableList.iconIds = iconIds;
        if (iconIds != null) {
            this.width += this.itemHeight;
        }
    }
    
    /**
     * Builds the vertical menu: width is the widest caption plus 20, kept between a third of the
     * screen and the screen width minus 4, and height is one row per item plus 4, capped at five
     * rows. Example: 8 rows of 20 give a height of 104 and a maxScroll of (8-5)*20 = 60.
     */
    public final void setItems(final Vector items, final int align) {
        if (items.size() == 0) {
            return;
        }
        if (Game.layoutMode > 0) {
            this.highlightHidden = true;
        }
        this.itemHeight = SlotSave.rowHeight;
        ScrollableList.iconIds = null;
        this.offsetY = Game.screenHeight;
        this.items = items;
        this.itemCount = this.items.size();
        this.height = 0;
        this.width = 0;
        for (int i = 0; i < this.itemCount; ++i) {
            final Button button = (Button)this.items.elementAt(i);
            final int textWidth = Game.font.stringWidth(button.text) + 20;
            if (textWidth > this.width) {
                this.width = textWidth;
            }
            this.height += this.itemHeight;
        }
        if (this.width < Game.screenWidth / 3) {
            this.width = Game.screenWidth / 3;
        }
        if (this.width > Game.screenWidth - 4) {
            this.width = Game.screenWidth - 4;
        }
        this.height += 4;
        // align: 0 = left aligned, 1 = right aligned, otherwise centered
        if (align == 0) {
            this.left = 2 * ((Game.layoutMode != 0) ? 2 : 1);
        }
        else if (align == 1) {
            this.left = Game.screenWidth - this.width - 2;
        }
        else {
            this.left = (Game.screenWidth >> 1) - (this.width >> 1);
        }
        // at most five rows are visible at once
        if (this.itemCount > 5) {
            this.height = SlotSave.rowHeight * 5 + 4;
        }
        this.top = Game.screenHeight - this.height - ScrollableList.panelPadding - Game.footerHeight;
        if (Layout.compact) {
            this.top = Game.fullHeight - Game.footerHeight - this.height - 5;
        }
        if (Game.screenHeight < 200) {
            this.top += 10;
        }
        this.listY = Game.screenHeight - this.itemHeight;
        if (Game.layoutMode > 0) {
            this.top = Game.fullHeight - this.height - ScrollableList.panelPadding - 3;
            if (Game.layoutMode == 1) {
                this.top -= 7;
            }
            this.cancelButton = null;
        }
        this.shown = true;
        this.popupMode = false;
        // Each call restarts at the first item, scrolled to the top.
        this.selectedIndex = this.scrollTarget = this.scrollPos = 0;
        this.maxScroll = (this.itemCount - 5) * this.itemHeight;
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
        if (Game.needsRefresh) {
            Game.refresh();
        }
        ScrollableList.listener = null;
        this.viewSize = this.height;
    }
    
    /**
     * Closes the list before dispatching, so the handler may open another list; the handler takes
     * priority, then the action, then navigation with actionId and arg. The listener is not run on
     * this path.
     */
    private void activateItem() {
        this.popupMode = false;
        this.shown = false;
        final Button button = (Button)this.items.elementAt(this.selectedIndex);
        if (button.handler != null) {
            button.handler.handle(button.actionId);
            return;
        }
        if (button.action != null) {
            button.action.execute();
            return;
        }
        Game.navigator.navigate(button.actionId, button.arg);
    }
    
    /**
     * Keys 2 or 4 step the selection back, wrapping to the last item, and 8 or 6 step it forward,
     * wrapping to the first. A press inside the panel frame starts a drag whose small moves pick
     * rows, whose larger moves scroll, and whose release may fling or activate a row.
     */
    public final void updateList() {
        super.update();
        ++this.frameTick;
        boolean moved = false;
        if (Game.isKeyHeld(2) || Game.isKeyHeld(4)) {
            moved = true;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.itemCount - 1;
            }
            this.highlightHidden = false;
        }
        else if (Game.isKeyHeld(8) || Game.isKeyHeld(6)) {
            moved = true;
            ++this.selectedIndex;
            if (this.selectedIndex > this.itemCount - 1) {
                this.selectedIndex = 0;
            }
            this.highlightHidden = false;
        }
        if (Game.pointerPressed && Game.isPointerIn(this.left - 2, this.listY - 7, this.width + 4, this.height + 15)) {
            Game.pointerPressed = false;
            // The hit rectangle matches the frame that paintList draws around the vertical menu.
            this.dragStart = this.scrollPos;
            this.dragStartTime = System.currentTimeMillis() / 10L;
            this.dragging = true;
        }
        if (this.dragging) {
            // popup lists scroll horizontally, normal lists vertically
            int drag = Game.dragDeltaV();
            if (this.popupMode) {
                drag = Game.dragDeltaH();
            }
            // Measured in 10 ms units from the press.
            final long heldTime = System.currentTimeMillis() / 10L - this.dragStartTime;
            if (Game.pointerDown) {
                if (Game.frameCounter % 3 == 0) {
                    this.dragRefY = Game.pointerY;
                    this.dragTickMark = this.frameTick;
                }
                this.flingSpeed = 0;
                // A move under 20*tileScale counts as a tap, so the row under the pointer is
                // selected. Example: scrollTarget 40, pointer 30 below listY and rows of 20 give
                // (40+30)/20 = 3.
                if (Math.abs(drag) < 20 * GameScreen.tileScale) {
                    if (this.popupMode) {
                        this.selectedIndex = (this.scrollTarget + Game.pointerX - this.left) / this.itemHeight;
                    }
                    else {
                        this.selectedIndex = (this.scrollTarget + Game.pointerY - this.listY) / this.itemHeight;
                    }
                    this.clampSelection();
                }
                // Once the move passes the tap threshold the highlight is hidden; paintList draws it
                // only while highlightHidden is false.
                if (Math.abs(drag) >= 20 * GameScreen.tileScale) {
                    this.highlightHidden = true;
                }
                else if (heldTime > 10L && heldTime < 20L) {
                    this.highlightHidden = false;
                }
                // dragging past either end moves at a third of the speed
                this.scrollTarget = this.scrollPos + drag;
                if (this.scrollTarget < 0 || this.scrollTarget > this.maxScroll) {
                    this.scrollTarget = this.scrollPos + drag / 3;
                }
                this.scrollPos = this.scrollTarget;
            }
            if (Game.pointerReleased && Game.isPointerIn(this.left - 2, this.listY - 7, this.width + 4, this.height + 15)) {
                // Fling speed is pixels per sampled frame times 10, and only a fast flick counts.
                // Example: a 60 px travel over 3 frames gives 60/3*10 = 200; it applies only when
                // the move exceeds 40 px, took fewer than 10 frames and the list is not at either
                // end.
                final int frames = (int)(this.frameTick - this.dragTickMark);
                final int travel = this.dragRefY - Game.pointerY;
                if (Math.abs(travel) > 40 && frames < 10 && this.scrollTarget > 0 && this.scrollTarget < this.maxScroll) {
                    this.flingSpeed = travel / frames * 10;
                }
                this.dragTickMark = -1L;
                if (Math.abs(drag) < 20 * GameScreen.tileScale) {
                    // A release within 100 ms always unhides the highlight, so a quick tap
                    // activates the row under the pointer even when setItems hid it.
                    if (heldTime <= 10L) {
                        this.highlightHidden = false;
                    }
                    if (!this.highlightHidden) {
                        if (this.popupMode) {
                            this.selectedIndex = (this.scrollTarget + Game.pointerX - this.left) / this.itemHeight;
                        }
                        else {
                            this.selectedIndex = (this.scrollTarget + Game.pointerY - this.listY) / this.itemHeight;
                        }
                        this.clampSelection();
                        this.activateItem();
                    }
                }
                this.dragging = false;
                // Clearing the flag here keeps the outside-release block below from also closing
                // the list.
                Game.pointerReleased = false;
            }
        }
        // Reached when the release was outside the panel or no drag was running: a release with no
        // drag closes the list and runs the listener, while one that ends a drag outside only
        // stops it.
        if (Game.pointerReleased) {
            if (!this.dragging) {
                this.popupMode = false;
                this.shown = false;
                if (ScrollableList.listener != null) {
                    ScrollableList.listener.execute();
                }
            }
            this.dragging = false;
            Game.pointerReleased = false;
        }
        if (moved) {
            // Key moves centre the selected row in the view, held within 0 to maxScroll. Example:
            // row 6, rows 20, view 100 gives 80.
            this.scrollTarget = this.selectedIndex * this.itemHeight - this.viewSize / 2 + this.itemHeight / 2;
            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
                // This return only skips the lower clamp, which cannot apply once the value was
                // above maxScroll.
                return;
            }
            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }
        }
    }
    
    /**
     * The popup strip is drawn in a clip one cell tall, shifted left by scrollPos, with only the
     * cells from first to last drawn, and the selected item's caption above the panel. The menu
     * draws every row and lets the clip trim them.
     */
    public final void paintList(final Graphics graphics) {
        graphics.translate(0, this.offsetY);
        if (this.popupMode) {
            Game.prepare(graphics);
            Game.theme.drawPanel(graphics, this.left, this.top, this.width, this.height);
            graphics.translate(this.left + ScrollableList.panelPadding + 2, this.top + ScrollableList.panelPadding + 2);
            graphics.setClip(0, 0, this.width - (ScrollableList.panelPadding << 1) - 4, this.itemHeight);
            graphics.translate(-this.scrollPos, 0);
            int first = this.scrollPos / this.itemHeight;
            if (first < 0) {
                first = 0;
            }
            // Draws two extra cells beyond a panel width's worth so partly visible cells at both
            // edges are covered.
            int last = first + this.width / this.itemHeight + 2;
            if (last > this.itemCount) {
                last = this.itemCount;
            }
            if (!this.highlightHidden) {
                Highlighter.draw(graphics, this.selectedIndex * this.itemHeight, 0, this.itemHeight, this.itemHeight);
            }
            for (int i = first; i < last; ++i) {
                ((Button)this.items.elementAt(i)).draw(graphics, i * this.itemHeight + this.itemHeight / 2, this.itemHeight / 2);
            }
            // caption of the selected item, kept inside the screen
            if (this.selectedIndex >= 0 && this.selectedIndex < this.items.size()) {
                final Button button = (Button)this.items.elementAt(this.selectedIndex);
                // The clip is widened so the caption can be drawn above the one-cell clip of the
                // strip.
                graphics.setClip(this.scrollPos - 50, -100, this.scrollPos + Game.screenWidth + 100, this.height + 200);
                int captionX = this.selectedIndex * this.itemHeight + this.itemHeight / 2;
                // The caption is only moved when the strip is wider than the screen; it is then
                // shifted so both halves stay between scrollPos and 15 px short of the right
                // screen edge.
                if (this.itemCount * this.itemHeight + (ScrollableList.panelPadding << 1) + 10 > Game.screenWidth) {
                    final int halfWidth = Game.pixelFont.stringWidth(button.text) / 2;
                    if (captionX - halfWidth < this.scrollPos) {
                        captionX = this.scrollPos + halfWidth;
                    }
                    else if (captionX + halfWidth > Game.screenWidth + this.scrollPos - 15) {
                        captionX = Game.screenWidth + this.scrollPos - halfWidth - 15;
                    }
                }
                Game.pixelFont.drawString(graphics, button.text, captionX, -GameScreen.captionHeight - ScrollableList.panelPadding - 6 - ((GameScreen.tileScale == 2) ? 15 : 0), 2);
            }
            Game.prepare(graphics);
        }
        else if (this.itemCount != 0) {
            // Cancels every translation, including offsetY, so the slide only affects the popup
            // branch.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            Game.prepare(graphics);
            if (Layout.compact) {
                Game.theme.drawPanelFlat(graphics, this.left - 2, this.listY - 7, this.width + 4, this.height + 15);
            }
            else {
                Game.theme.drawPanel(graphics, this.left - 2, this.listY - 7, this.width + 4, this.height + 15);
            }
            graphics.setClip(this.left, this.listY, this.width, this.height);
            graphics.translate(this.left + 3, this.listY + 1);
            graphics.translate(0, -this.scrollPos);
            // Centres the text in its row. Example: rows of 20 and text 12 high give a top of 4.
            final int textTop = (this.itemHeight - GameScreen.rowTextHeight) / 2;
            for (int j = 0; j < this.itemCount; ++j) {
                graphics.setColor(0);
                if (!this.highlightHidden && j == this.selectedIndex) {
                    if (Layout.compact) {
                        graphics.setColor(35217);
                        graphics.fillRect(0, j * this.itemHeight, this.width - 6, this.itemHeight);
                    }
                    else {
                        Game.theme.drawHighlight(graphics, j * this.itemHeight, this.width - 6, this.itemHeight);
                    }
                }
                short iconWidth = 0;
                // An icon is drawn only if the array covers this row, the id is not -1 and the
                // sprite exists; the caption then moves right by the icon width.
                if (ScrollableList.iconIds != null && j < ScrollableList.iconIds.length && ScrollableList.iconIds[j] != -1 && Sprites.get(ScrollableList.iconIds[j]) != null) {
                    iconWidth = Sprites.get(ScrollableList.iconIds[j]).width;
                    Sprites.draw(graphics, ScrollableList.iconIds[j], 3, j * this.itemHeight + textTop + 1, 0);
                }
                if (Layout.compact) {
                    Game.pixelFont.drawString(graphics, ((Button)this.items.elementAt(j)).text, iconWidth + 5, j * this.itemHeight + textTop, 0);
                }
                else {
                    Game.theme.drawText(graphics, ((Button)this.items.elementAt(j)).text, iconWidth + 5, j * this.itemHeight + textTop, 0);
                }
            }
        }
        super.paint(graphics);
    }
    
    /**
     * Runs the popup slide, fling and easing. Example: offsetY 320 halves to 160, 80, 40, 20, 10,
     * 5, 2, 1 and reaches 0 on the ninth call, since -1 >> 1 is still -1.
     */
    public final void animate() {
        if (this.offsetY != 0) {
            this.offsetY += -this.offsetY >> 1;
        }
        if (this.offsetY == -1) {
            this.offsetY = 0;
        }
        if (this.flingSpeed != 0) {
            // fling decays faster once past either end
            if (this.scrollPos < 0 || this.scrollPos > this.maxScroll) {
                this.flingSpeed -= this.flingSpeed / 4;
                this.scrollPos += this.flingSpeed / 20;
                if (this.flingSpeed / 10 <= 1) {
                    this.flingSpeed = 0;
                }
            }
            if (this.scrollPos < 0) {
                // Overscroll is capped at half the view; reaching that cap ends the fling and aims
                // back at the nearest end.
                if (this.scrollPos < -this.viewSize / 2) {
                    this.scrollPos = -this.viewSize / 2;
                    this.scrollTarget = 0;
                    this.flingSpeed = 0;
                }
            }
            else if (this.scrollPos > this.maxScroll) {
                if (this.scrollPos > this.maxScroll + this.viewSize / 2) {
                    this.scrollPos = this.maxScroll + this.viewSize / 2;
                    this.scrollTarget = this.maxScroll;
                    this.flingSpeed = 0;
                }
            }
            else {
                this.scrollPos += this.flingSpeed / 10;
            }
            this.scrollTarget = this.scrollPos;
            this.flingSpeed -= this.flingSpeed / 10;
            // Speeds with an absolute value under 10 are cut to 0, since a tenth of them would not
            // move the list.
            if (this.flingSpeed / 10 == 0) {
                this.flingSpeed = 0;
            }
        }
        else if (this.scrollPos < 0) {
            // Without a fling, an out-of-range position aims back at the nearest end, and the
            // easing below springs it back.
            this.scrollTarget = 0;
        }
        else if (this.scrollPos > this.maxScroll) {
            this.scrollTarget = this.maxScroll;
        }
        // ease towards the target in 1/16 steps, keeping the remainder
        if (this.scrollPos != this.scrollTarget) {
            // Each call moves a quarter of the gap, with the lost low bits carried. Example:
            // target 100 from 0 moves 25 with carry 0; the next gap of 75 gives 300, moves 18 and
            // keeps 12 for the next call.
            this.scrollDelta = this.scrollTarget - this.scrollPos << 2;
            this.scrollFraction += this.scrollDelta;
            this.scrollPos += this.scrollFraction >> 4;
            this.scrollFraction &= 0xF;
        }
        if (this.listY > this.top) {
            int step = this.listY - this.top >> 2;
            if (step <= 0) {
                step = 1;
            }
            this.listY -= step;
        }
        // However far listY moved in the step above, it always equals top once this method
        // returns.
        this.listY = this.top;
    }
}
