/*
 * Base screen whose empty hooks subclasses override. Its update turns pending taps and keys 5, 12
 * and 13 into presses of the cancel, ok and menu buttons. Every press goes through trigger, which
 * picks the button's action, its target, the dialog or the onPointerReleased hook. The top-left
 * square, 50 pixels times tileScale on each side, toggles fullscreen and keeps sound off while
 * fullscreen through the shared wasMuted flag.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;

public class GameScreen
{
    /**
     * Scales the 50-pixel hot squares in update; it starts at 1, so a value of 2 makes each square
     * 100 pixels.
     */
    public static int tileScale;
    public static int panelPadding;
    public static int lastIndex;
    public Button cancelButton;
    public Button okButton;
    public Button menuButton;
    public static byte keyStateA;
    public static byte captionHeight;
    public static byte rowTextHeight;
    public static byte keyStateD;
    public static int lineHeight;
    public static int fontHeight;
    public static int rowGap;
    public boolean highlightHidden;
    /**
     * True only when entering fullscreen turned sound off, so leaving fullscreen turns sound back
     * on only if it was on before; being static, it lasts across screens.
     */
    public static boolean wasMuted;
    
    static {
        GameScreen.tileScale = 1;
        GameScreen.wasMuted = false;
    }
    
    public void onEnter() {
    }
    
    public void onKeyPressed(final int keyCode) {
    }
    
    public void paint(final Graphics graphics) {
        Game.paintFrame(graphics);
        Game.ui.paintButtons(graphics, this.cancelButton, this.okButton, this.menuButton);
    }
    
    public void onPointerPressed(final int x, final int y) {
    }
    
    public void onKeyReleased(final int keyCode) {
    }
    
    public void onPointerReleased(final int argument, final int param) {
    }
    
    /**
     * Clears the dialog flag, the pending tap and all input before triggering, so the next update
     * does not handle the same tap again; a null button is ignored.
     */
    private void activate(final Button button) {
        if (button != null) {
            Game.dialogOpen = false;
            Game.pointerPending = false;
            Game.resetInput();
            this.trigger(button);
        }
    }
    
    public void onExit() {
    }
    
    public void update() {
        if (Game.pointerPending) {
            // A tap from the top of the first button area down to the screen bottom uses
            // getSelection, where 0, 1 and 2 mean cancel, ok and menu; it only acts while phase is
            // 0.
            if (Game.inRect(0, Game.buttonAreas[0].y, Game.width - 1, Game.height)) {
                switch (Game.ui.getSelection()) {
                    case 0: {
                        if (Game.phase == 0) {
                            this.activate(this.cancelButton);
                            break;
                        }
                        break;
                    }
                    case 1: {
                        if (Game.phase == 0) {
                            this.activate(this.okButton);
                            break;
                        }
                        break;
                    }
                    case 2: {
                        if (Game.phase == 0) {
                            this.activate(this.menuButton);
                            break;
                        }
                        break;
                    }
                }
            }
            if (Game.hasPointer()) {
                if (Game.isPointerIn(0, 0, 50 * GameScreen.tileScale, 50 * GameScreen.tileScale)) {
                    // Example: with sound on, a tap enters fullscreen, mutes sound and sets
                    // wasMuted; a second tap leaves fullscreen, turns sound on and clears
                    // wasMuted.
                    if (Settings.fullscreen) {
                        if (GameScreen.wasMuted) {
                            Sound.enabled = true;
                            GameScreen.wasMuted = false;
                        }
                    }
                    else if (Sound.enabled) {
                        GameScreen.wasMuted = true;
                        Sound.enabled = false;
                    }
                    Settings.fullscreen = !Settings.fullscreen;
                    Game.canvas.sizeChanged(0, 0);
                    Game.pointerPending = false;
                }
                // On screen 9 a second square starting at x 50 times tileScale toggles fullscreen, stores
                // it in flags[4] as 1 or 0, and shows or hides the dialog when the current mode matches.
                if (GameMidlet.screenId == 9 && Game.isPointerIn(50 * GameScreen.tileScale, 0, 50 * GameScreen.tileScale, 50 * GameScreen.tileScale)) {
                    if (!Settings.fullscreen) {
                        Settings.fullscreen = true;
                        Settings.getInstance().flags[4] = 1;
                        Game.canvas.refresh();
                        Game.hud.forceRedraw = true;
                        if (Game.currentMode == Mode.current()) {
                            Dialog.getInstance().mode = Mode.current();
                            Dialog.active = true;
                        }
                    }
                    else {
                        Settings.fullscreen = false;
                        Settings.getInstance().flags[4] = 0;
                        Game.canvas.refresh();
                        if (Game.currentMode == Mode.current()) {
                            Dialog.active = false;
                        }
                    }
                    Game.pointerPending = false;
                }
            }
        }
        // Key 5 prefers ok. Without an ok button it falls back to cancel, but only while this
        // screen is the current one; otherwise nothing happens.
        if (Game.isKeyDown(5)) {
            if (this.okButton != null) {
                Game.resetInput();
                this.trigger(this.okButton);
                return;
            }
            if (Game.currentScreen == this) {
                this.trigger(this.cancelButton);
                return;
            }
        }
        else {
            if (Game.isKeyDown(12)) {
                this.trigger(this.cancelButton);
                return;
            }
            // With the menu open, a latched keyPressed[13] also counts; it is cleared first, so
            // one press triggers the menu button only once.
            if (Game.menuOpen) {
                if (Game.isKeyDown(13) || Game.keyPressed[13]) {
                    Game.keyPressed[13] = false;
                    this.trigger(this.menuButton);
                }
            }
            else if (Game.isKeyDown(13)) {
                this.trigger(this.menuButton);
            }
        }
    }
    
    /**
     * Picks one handler in this order: the action, then the target opened with argument, then the
     * active dialog, then the onPointerReleased hook given argument and param. A null button does
     * nothing.
     */
    public final void trigger(final Button button) {
        if (button != null) {
            if (button.action != null) {
                button.action.execute();
            }
            else if (button.target != null) {
                button.target.open(button.argument);
            }
            else if (Dialog.active) {
                Dialog.getInstance().show(button.argument, button.param);
            }
            else {
                this.onPointerReleased(button.argument, button.param);
            }
        }
    }
}
