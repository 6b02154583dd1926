package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.Button;
import unnamed.Dialog;
import unnamed.Font;
import unnamed.GameCanvas;
import unnamed.GameScreen;
import unnamed.HomeScene;
import unnamed.InputField;
import unnamed.Loader;
import unnamed.Player;
import unnamed.Popup;
import unnamed.Position;
import unnamed.Resources;
import unnamed.ScrollableList;
import unnamed.Session;
import unnamed.UiController;

/**
 * The game canvas and its static facade: the frame loop (update, then paint of the current
 * screen), key and pointer state, screen sizes, fonts, and the menu, dialog and message calls.
 */
public final class Game extends Canvas implements Runnable {
    /**
     * The one canvas; start() makes it and also stores it as hasher.
     */
    public static Game canvas;
    public static boolean running;

    // Screen sizes; the comments of the screens assume 240x320.
    public static int width;
    public static int height;
    public static int screenWidth;
    public static int screenHeight;
    public static int fullHeight;
    public static int footerHeight = 22;
    public static int layoutMode;
    public static int edgeMargin = 20;
    public static int topMargin = 20;
    /**
     * Three equal thirds of the footer strip, refilled by measure on every resize.
     */
    public static Position[] buttonAreas = new Position[3];

    // Key state: index 0-9 the digits, 2/4/6/8 also the arrows, 5 fire, 12 left soft, 13 right soft.
    // keyPressed holds a press until the end of the frame that saw it.
    public static boolean[] keyPressed = new boolean[14];
    /**
     * keyDown is cleared at the end of every tick like keyPressed; keyHeld stays true until the
     * key is released.
     */
    private static boolean[] keyDown = new boolean[14];
    private static boolean[] keyHeld = new boolean[14];
    /**
     * Frames counted by tick since the key went down; isKeyHeld reads it for auto-repeat.
     */
    private static int[] heldFrames = new int[14];

    // Pointer state.
    public static boolean pointerPressed;
    public static boolean pointerDown;
    public static boolean pointerReleased;
    /**
     * Set on release and cleared at the end of the tick, or earlier when a tap on the message
     * takes it.
     */
    public static boolean pointerPending;
    public static int pointerX;
    public static int pointerY;
    /**
     * Copied from pointerX/Y at the end of each tick, so the drag deltas measure travel within one
     * frame.
     */
    private static int lastPointerX;
    private static int lastPointerY;
    public static int frameCounter;
    public static int currentTime;
    public static int phase;

    public static Font font;
    public static Font normalFont;
    public static Font warningFont;
    public static Font pixelFont;
    public static Font alertFont;
    public static Font floatFont;
    public static Font noticeFont;
    public static Font headerFont;
    public static Font listFont;
    public static Font titleFont;
    public static Font timerFont;
    public static Popup theme;
    public static Popup panelFrame;
    public static UiController ui;

    // Screens, menus and dialogs.
    public static GameScreen currentScreen;
    public static GameScreen activeScreen;
    public static GameScreen currentScene;
    public static HomeScene scene;
    public static GameCanvas hud;
    public static GameCanvas navigator;
    /** The player's own farm (set at login); the fullscreen square's dialog shows it at home. */
    public static Object currentMode;
    public static Dialog currentDialog;
    public static ScrollableList menuRoot;
    public static Player player;
    public static Loader loader;
    public static boolean menuOpen;
    public static boolean dialogOpen;
    public static boolean needsRefresh;
    public static int overlayCount;
    public static Button backEntry;
    public static Vector floatingTexts = new Vector();
    /** Messages waiting to be shown, oldest first: {text, action}. */
    public static Vector stack = new Vector();
    public static Vector records = new Vector();
    public static Game hasher;
    public static String statusText = "";
    /**
     * Frames the front message has left; 50 frames at about 50 ms each is about 2.5 s.
     */
    private static int messageTicks;

    private Game() {
        setFullScreenMode(true);
    }

    /** Builds the canvas and the shared widgets, shows the login screen and starts the loop. */
    public static void start() {
        canvas = new Game();
        hasher = canvas;
        measure(canvas.getWidth(), canvas.getHeight());
        font = new Font(0x000000, javax.microedition.lcdui.Font.STYLE_PLAIN);
        normalFont = font;
        listFont = font;
        pixelFont = new Font(0x000000, javax.microedition.lcdui.Font.STYLE_PLAIN);
        warningFont = new Font(0xD00000, javax.microedition.lcdui.Font.STYLE_PLAIN);
        alertFont = new Font(0xD00000, javax.microedition.lcdui.Font.STYLE_BOLD);
        floatFont = new Font(0xFFFF00, javax.microedition.lcdui.Font.STYLE_BOLD);
        noticeFont = new Font(0x0000B0, javax.microedition.lcdui.Font.STYLE_BOLD);
        headerFont = new Font(0x000080, javax.microedition.lcdui.Font.STYLE_BOLD);
        titleFont = headerFont;
        timerFont = new Font(0x006000, javax.microedition.lcdui.Font.STYLE_BOLD);
        // The screen metrics follow the base font; a line is the font height plus 4 pixels.
        GameScreen.fontHeight = font.height;
        GameScreen.lineHeight = font.height + 4;
        // Cast to byte, so these hold a font height only up to 127.
        GameScreen.captionHeight = (byte) font.height;
        GameScreen.rowTextHeight = (byte) font.height;
        theme = new Popup();
        panelFrame = theme;
        ui = UiController.getInstance();
        backEntry = new Button(Resources.closeText, (Action) null);
        menuRoot = new ScrollableList();
        player = new Player();
        setScreen(Session.get());
        navigator = GameCanvas.getInstance();
        scene = navigator;
        GameMidlet.screenId = 8;
        new Thread(new unnamed.LicenseChecker()).start();
        // Set before the thread starts, or run() would see false and return at once.
        running = true;
        new Thread(canvas).start();
    }

    private static void measure(int w, int h) {
        width = screenWidth = w;
        height = screenHeight = fullHeight = h;
        for (int i = 0; i < 3; i++) {
            // At 240x320 with the 22-pixel footer the areas start at x 0, 80 and 160, all at y
            // 298.
            buttonAreas[i] = new Position(i * w / 3, h - footerHeight);
        }
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            // tick and paint hold the same lock as the key, pointer and message calls, so a frame
            // never sees half an event.
            synchronized (Game.class) {
                try {
                    tick();
                } catch (RuntimeException e) {
                    // A failed action (e.g. a quantity that is not a number) ends, not the game.
                    e.printStackTrace();
                }
            }
            repaint();
            serviceRepaints();
            // Aims at a 50 ms frame, about 20 per second; it sleeps at least 5 ms even after a
            // slow frame.
            long wait = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(wait > 5 ? wait : 5);
            } catch (InterruptedException e) {
            }
        }
    }

    /** One frame of input and update; painting follows in paint. */
    static void tick() {
        frameCounter++;
        currentTime = (int) (System.currentTimeMillis() / 1000L);
        for (int i = 0; i < 14; i++) {
            if (keyHeld[i]) {
                heldFrames[i]++;
            }
        }
        menuOpen = menuRoot.shown;
        // With the default topMargin of 20 the tap strip is the top 30 pixels.
        if (pointerPending && messageTicks > 0 && stack.size() > 0 && isPointerIn(0, 0, screenWidth, topMargin + 10)) {
            // A tap on the message runs its action.
            Object[] message = (Object[]) stack.elementAt(0);
            // Cleared so the screen under the message does not also take this tap.
            pointerPending = false;
            // The message leaves the queue before its action runs, so a message that action pushes
            // waits behind the others.
            nextMessage();
            if (message[1] != null) {
                ((Action) message[1]).execute();
            }
        }
        GameScreen updated = null;
        // Only one layer gets the frame's input: the input screen, else the open list, else the
        // dialog, else the current screen.
        if (activeScreen != null) {
            activeScreen.update();
        } else if (menuRoot.shown) {
            // The list takes the keys as the current screen while it is open.
            GameScreen base = currentScreen;
            // Other code that checks currentScreen treats the list as the screen while it updates.
            currentScreen = menuRoot;
            menuRoot.updateList();
            // Restored only when the list's action has not set another screen.
            if (currentScreen == menuRoot) {
                currentScreen = base;
            }
            menuRoot.animate();
            // Closing the list also closes a dialog that has buttons.
            if (!menuRoot.shown && currentDialog != null && currentDialog.buttons != null) {
                currentDialog = null;
            }
        } else if (currentDialog != null) {
            currentDialog.update();
        } else if (currentScreen != null) {
            updated = currentScreen;
            currentScreen.update();
        }
        // The scene keeps moving under an overlay; it is not animated a second time in a frame
        // where it had its own update.
        if (currentScreen == scene && updated != scene) {
            scene.animate();
        }
        // When the countdown reaches 0 the next message starts; a message queued while none shows
        // gets its 50 frames here.
        if (messageTicks > 0 && --messageTicks == 0) {
            nextMessage();
        } else if (messageTicks == 0 && stack.size() > 0) {
            messageTicks = 50;
        }
        // A press counts in one frame only; held keys keep keyHeld.
        for (int i = 0; i < 14; i++) {
            keyDown[i] = keyPressed[i] = false;
        }
        pointerPressed = false;
        pointerReleased = false;
        pointerPending = false;
        lastPointerX = pointerX;
        lastPointerY = pointerY;
    }

    private static void nextMessage() {
        if (stack.size() > 0) {
            stack.removeElementAt(0);
        }
        messageTicks = stack.size() > 0 ? 50 : 0;
    }

    protected void paint(Graphics g) {
        synchronized (Game.class) {
            // Each layer may leave a translation or clip behind, so every layer starts from a
            // reset graphics.
            prepare(g);
            g.setColor(0x78C850);
            g.fillRect(0, 0, width, height);
            if (currentScreen != null) {
                currentScreen.paint(g);
            }
            prepare(g);
            if (currentDialog != null) {
                currentDialog.render(g);
            }
            prepare(g);
            if (menuRoot.shown) {
                menuRoot.paintList(g);
            }
            prepare(g);
            if (activeScreen != null) {
                activeScreen.paint(g);
            }
            prepare(g);
            if (messageTicks > 0 && stack.size() > 0) {
                String text = (String) ((Object[]) stack.elementAt(0))[0];
                theme.drawPanel(g, 4, 2, width - 8, topMargin + 4);
                // The message is drawn as a single line, so line breaks become spaces.
                noticeFont.drawString(g, text.replace('\n', ' '), width / 2, 6, 17);
            }
            if (statusText.length() > 0) {
                g.setColor(0xFFFFE0);
                // The status strip sits just above the footer: at a height of 320 with font height
                // h, its top is 294 - h.
                g.fillRect(0, height - footerHeight - font.height - 4, width, font.height + 4);
                font.drawString(g, statusText, width / 2, height - footerHeight - font.height - 2, 17);
            }
        }
    }

    /** Resets clip and translation to the whole screen. */
    public static void prepare(Graphics g) {
        // Translating by minus the current offset brings the origin back to 0, 0.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, width, height);
    }

    public static void prepareGraphics(Graphics g) {
        prepare(g);
    }

    /** The frame under the soft buttons. */
    public static void paintFrame(Graphics g) {
        prepare(g);
        g.setColor(0x3C6E28);
        g.fillRect(0, height - footerHeight, width, footerHeight);
    }

    // ---- keys ----

    private static int keyIndex(int keyCode) {
        // The digit codes are consecutive, so the digit keys map straight to indices 0 to 9.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        // Soft-key codes -6 and -7 map to indices 12 and 13.
        if (keyCode == -6) {
            return 12;
        }
        if (keyCode == -7) {
            return 13;
        }
        switch (canvas.getGameAction(keyCode)) {
            case UP:
                return 2;
            case DOWN:
                return 8;
            case LEFT:
                return 4;
            case RIGHT:
                return 6;
            case FIRE:
                return 5;
        }
        // Keys with no index are ignored by the callers.
        return -1;
    }

    protected void keyPressed(int keyCode) {
        // A focused input field gets the key first unless the list or a dialog is over it; a key
        // it takes never reaches the game key state.
        if (InputField.focused != null && !menuRoot.shown && currentDialog == null && InputField.focused.key(keyCode)) {
            return;
        }
        int k = keyIndex(keyCode);
        if (k >= 0) {
            synchronized (Game.class) {
                keyDown[k] = keyPressed[k] = keyHeld[k] = true;
                // The count starts again, so auto-repeat always waits the full delay.
                heldFrames[k] = 0;
            }
        }
    }

    protected void keyReleased(int keyCode) {
        int k = keyIndex(keyCode);
        if (k >= 0) {
            keyHeld[k] = false;
        }
    }

    /** True in the frame the key went down. */
    public static boolean isKeyDown(int k) {
        return keyDown[k];
    }

    /** True when the key went down, and again every third frame while it is held. */
    public static boolean isKeyHeld(int k) {
        // heldFrames goes up once per tick, so repeats come on frames 9, 12, 15 and so on, about
        // 0.45 s in and then every 150 ms.
        return keyDown[k] || (keyHeld[k] && heldFrames[k] > 8 && heldFrames[k] % 3 == 0);
    }

    public static void resetInput() {
        for (int i = 0; i < 14; i++) {
            keyDown[i] = keyPressed[i] = false;
        }
        // keyHeld and pointerDown are left alone, so a key or finger still down stays down.
        pointerPressed = pointerReleased = pointerPending = false;
    }

    // ---- pointer ----

    protected void pointerPressed(int x, int y) {
        synchronized (Game.class) {
            // The last position equals the press point, so the first drag delta is measured from
            // where the press began.
            pointerX = lastPointerX = x;
            pointerY = lastPointerY = y;
            pointerPressed = pointerDown = true;
        }
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    protected void pointerReleased(int x, int y) {
        synchronized (Game.class) {
            pointerX = x;
            pointerY = y;
            pointerDown = false;
            pointerReleased = pointerPending = true;
        }
    }

    public static boolean hasPointer() {
        return canvas.hasPointerEvents();
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        // Half-open: x + w and y + h lie outside. inRect below includes both corners.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static boolean inRect(int x1, int y1, int x2, int y2) {
        return pointerX >= x1 && pointerX <= x2 && pointerY >= y1 && pointerY <= y2;
    }

    /** Vertical pointer travel since the last frame, positive upwards. */
    public static int dragDeltaV() {
        // dragDeltaH is the same, positive leftwards.
        return lastPointerY - pointerY;
    }

    public static int dragDeltaH() {
        return lastPointerX - pointerX;
    }

    // ---- screens ----

    public void sizeChanged(int w, int h) {
        refresh();
    }

    /** Measures the canvas again and asks for a repaint. */
    public static void refresh() {
        if (canvas != null) {
            measure(canvas.getWidth(), canvas.getHeight());
            canvas.repaint();
        }
        // Cleared even when there is no canvas yet.
        needsRefresh = false;
    }

    public static void setScreen(GameScreen screen) {
        // The old screen leaves before the new one enters; screen must not be null.
        if (currentScreen != null) {
            currentScreen.onExit();
        }
        currentScreen = screen;
        screen.onEnter();
    }

    /** Closes the menu, dialogs and input screen over the current screen. */
    public static void resetScreen() {
        menuRoot.shown = false;
        currentDialog = null;
        activeScreen = null;
        Dialog.active = false;
        resetInput();
    }

    public static void resetScene() {
        resetScreen();
        floatingTexts.removeAllElements();
        statusText = "";
        currentScene = null;
    }

    public static void closeScene() {
        resetScreen();
    }

    // ---- menus, dialogs and messages ----

    /** A titled dialog whose buttons are listed in the menu. */
    public static void openMenu(String title, Vector buttons) {
        synchronized (Game.class) {
            Dialog dialog = new Dialog(title, buttons);
            currentDialog = dialog;
            panelFrame.current = dialog;
            // The same buttons fill the list, so the list branch of tick handles the dialog's
            // input.
            menuRoot.setItems(buttons, 2);
        }
    }

    /** Closes the input screen if one is open, else the dialog. */
    public static void closeMenu() {
        synchronized (Game.class) {
            // Closes only the top layer; a dialog under an input screen stays open.
            if (activeScreen != null) {
                activeScreen = null;
            } else {
                currentDialog = null;
                panelFrame.current = null;
                menuRoot.shown = false;
            }
        }
    }

    /** A message with an OK button. */
    public static void alert(String text) {
        Vector buttons = new Vector();
        buttons.addElement(backEntry);
        openMenu(text, buttons);
    }

    public static void showStatus(String text) {
        // Null becomes "", so the length check in paint always works.
        statusText = text == null ? "" : text;
    }

    /** Queues a message shown for a few seconds at the top of the screen. */
    public static void pushMessage(String text) {
        pushMessage(text, null);
    }

    /** Queues a message; tapping it runs the action. */
    public static void pushMessage(String text, Action action) {
        synchronized (Game.class) {
            stack.addElement(new Object[]{text, action});
        }
    }

    // ---- text helpers ----

    /** Groups thousands with dots: 1234567 gives "1.234.567". */
    public static String formatPrice(int value) {
        String digits = String.valueOf(Math.abs(value));
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < digits.length(); i++) {
            // A dot goes before each digit that leaves a multiple of three after it: for 1234567
            // that is before 2 and before 5.
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                out.append('.');
            }
            out.append(digits.charAt(i));
        }
        return (value < 0 ? "-" : "") + out.toString();
    }

    /** Names the farm place at a pen position: row and column, or with the pen's name. */
    public static String describeAt(int col, int row, boolean full) {
        // Shown counting from 1: col 0, row 2 gives "3-1".
        String place = (row + 1) + "-" + (col + 1);
        return full ? Resources.penLabel + place : place;
    }

    /** Java's string hash, used to check the licence text. */
    public int hash(String text) {
        return text.hashCode();
    }
}
