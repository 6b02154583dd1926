/*
 * Runs a tabbed grid screen. showTabs stores the tabs, opens the first one and shows the screen;
 * update then turns taps and held keys into tab changes, cell moves or activation, and paint draws
 * the tabs, the scrolled grid, the info panel and the soft buttons. The selection, the info lines
 * and the sizes are static and shared with every caller of reset and addMessage. choose refills
 * the lines from the cells' select() whenever the selection moves. The grid is five cells wide and
 * rows cells tall, and it scrolls through the shared Layout.scrollY.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * The tab screen of the shop: a row of tabs, a grid of cells drawn by their buttons and the info
 * lines that the selected cell's select() fills. Also lays out the three soft buttons.
 */
public final class UiController extends BaseWidget {
    private static UiController instance;
    /**
     * Side of a square cell in pixels; five cells make a row, so 48 fills 240 pixels.
     */
    public static int cell = 48;
    public static int selected;
    /**
     * False when the open tab has no cells; activate and the highlight both check it.
     */
    public static boolean selecting;
    public static int screenWidth;
    public static int screenHeight;
    public static int rows;
    public static int footerHeight;
    /**
     * Lines of the panel below the grid, which cells add through addMessage while choose runs.
     */
    private static Vector lines = new Vector();
    private String[] names;
    private Vector[] tabs;
    private Action listener;
    private int tab;
    private int gridTop;

    public static UiController getInstance() {
        if (instance == null) {
            instance = new UiController();
        }
        return instance;
    }

    /** Clears the info lines. */
    public static void reset() {
        lines.removeAllElements();
    }

    public static void addMessage(String line) {
        lines.addElement(line);
    }

    /** Shows the tabs, the first one selected; the listener runs when the screen is left. */
    public void showTabs(String[] names, Vector[] tabs, Action listener) {
        this.names = names;
        this.tabs = tabs;
        this.listener = listener;
        screenWidth = Game.screenWidth;
        screenHeight = Game.screenHeight;
        footerHeight = Game.footerHeight;
        this.gridTop = GameScreen.lineHeight + 6;
        rows = 4;
        // The ids 1, 0 and 2 match the close, select and next-tab cases of onPointerReleased.
        this.cancelButton = new Button(Resources.closeText, 1);
        this.okButton = new Button(Resources.selectText, 0);
        this.menuButton = new Button(Resources.nextTabText, 2);
        openTab(0);
        Game.setScreen(this);
    }

    private void openTab(int index) {
        this.tab = index;
        Layout.scrollY = 0;
        choose(0);
    }

    /** Makes a cell the selected one and lets every cell of the tab fill the info lines. */
    private void choose(int index) {
        Vector cells = this.tabs[this.tab];
        reset();
        selecting = cells.size() > 0;
        if (!selecting) {
            return;
        }
        // Wraps the index, so moving left from cell 0 of a 7-cell tab gives (-1 + 7) % 7 = 6.
        selected = (index + cells.size()) % cells.size();
        // Scrolls just enough to show the row: with cell 48 and 4 rows, cell 22 is row 4, and 5 ×
        // 48 = 240 exceeds 0 + 192, so scrollY becomes (5 - 4) × 48 = 48.
        int row = selected / 5;
        if (row * cell < Layout.scrollY) {
            Layout.scrollY = row * cell;
        } else if ((row + 1) * cell > Layout.scrollY + rows * cell) {
            Layout.scrollY = (row + 1 - rows) * cell;
        }
        // Every cell of the tab gets select(), not only the chosen one, after the lines were
        // cleared.
        for (int i = 0; i < cells.size(); i++) {
            ((Button) cells.elementAt(i)).select();
        }
        // If no cell added a line, the chosen cell's text is shown, so a non-empty tab never
        // leaves the panel empty.
        if (lines.isEmpty()) {
            addMessage(((Button) cells.elementAt(selected)).text);
        }
    }

    /** Runs the selected cell: its action, else the farm screen's navigation. */
    private void activate() {
        Vector cells = this.tabs[this.tab];
        if (!selecting || selected >= cells.size()) {
            return;
        }
        Button button = (Button) cells.elementAt(selected);
        // A cell with its own action runs it; otherwise its actionId and arg go to the navigator.
        if (button.action != null) {
            button.action.execute();
        } else {
            Game.navigator.navigate(button.actionId, button.arg);
        }
    }

    public void onPointerReleased(int argument, int param) {
        switch (argument) {
            case 0:
                activate();
                break;
            case 1:
                // Clears the lines and the selection and switches to GameCanvas before the
                // listener runs.
                reset();
                selecting = false;
                Game.setScreen(GameCanvas.getInstance());
                if (this.listener != null) {
                    this.listener.execute();
                }
                break;
            case 2:
                openTab((this.tab + 1) % this.tabs.length);
                break;
        }
    }

    public void update() {
        if (Game.pointerPending && Game.pointerY < this.gridTop) {
            // Picks the tab by horizontal share: with 3 tabs on a 240-pixel screen, x = 170 gives
            // 170 × 3 / 240 = 2.
            openTab(Game.pointerX * this.tabs.length / screenWidth);
            Game.pointerPending = false;
        } else if (Game.pointerPending && Game.pointerY < this.gridTop + rows * cell) {
            // Row is (y - gridTop + scrollY) / cell and column x / cell; tapping the selected cell
            // activates it, tapping another only selects it.
            int index = ((Game.pointerY - this.gridTop + Layout.scrollY) / cell) * 5 + Game.pointerX / cell;
            Game.pointerPending = false;
            if (index < this.tabs[this.tab].size()) {
                if (index == selected) {
                    activate();
                } else {
                    choose(index);
                }
            }
        }
        // Keys 4 and 6 move one cell, 2 and 8 a row of five; only the first held key in this order
        // counts per update.
        if (Game.isKeyHeld(4)) {
            choose(selected - 1);
        } else if (Game.isKeyHeld(6)) {
            choose(selected + 1);
        } else if (Game.isKeyHeld(2)) {
            choose(selected - 5);
        } else if (Game.isKeyHeld(8)) {
            choose(selected + 5);
        }
        super.update();
    }

    public void paint(Graphics g) {
        int tabWidth = screenWidth / this.tabs.length;
        for (int i = 0; i < this.tabs.length; i++) {
            g.setColor(i == this.tab ? 0xFFF4D6 : 0xC8A060);
            g.fillRect(i * tabWidth, 0, tabWidth - 2, this.gridTop - 2);
            Game.headerFont.drawString(g, this.names[i], i * tabWidth + tabWidth / 2, 3, 2);
        }
        Vector cells = this.tabs[this.tab];
        // Cells are drawn in grid coordinates: the translation applies the scroll, and the clip
        // keeps the window of rows starting at scrollY.
        g.translate(0, this.gridTop - Layout.scrollY);
        g.setClip(0, Layout.scrollY, cell * 5, rows * cell);
        for (int i = 0; i < cells.size(); i++) {
            int x = (i % 5) * cell;
            int y = (i / 5) * cell;
            g.setColor(selecting && i == selected ? 0xF7C948 : 0xE8D8A8);
            g.fillRect(x + 1, y + 1, cell - 2, cell - 2);
            Button button = (Button) cells.elementAt(i);
            // Icon items draw centred on the point they are given; the other cells take the corner.
            int half = button instanceof ItemIconItem ? cell / 2 : 0;
            button.draw(g, x + half, y + half);
        }
        // The panel's top is in screen coordinates, gridTop plus the rows plus two pixels; it
        // reaches two pixels above the footer.
        Game.prepare(g);
        int top = this.gridTop + rows * cell + 2;
        Game.theme.drawPanel(g, 2, top, screenWidth - 4, screenHeight - footerHeight - top - 2);
        for (int i = 0; i < lines.size(); i++) {
            Game.listFont.drawString(g, (String) lines.elementAt(i), 8, top + 4 + i * GameScreen.lineHeight, 0);
        }
        super.paint(g);
    }

    /** Which third of the screen the pointer is in: 0 left, 1 middle, 2 right. */
    public int getSelection() {
        // On a 240-pixel-wide screen, x = 100 gives 300 / 240 = 1, the middle.
        return Game.pointerX * 3 / Game.width;
    }

    /** The three soft buttons: left, middle and right of the footer. */
    public void paintButtons(Graphics g, Button left, Button middle, Button right) {
        Game.prepare(g);
        int y = Game.height - Game.footerHeight + (Game.footerHeight - Game.font.height) / 2;
        if (left != null) {
            Game.alertFont.drawString(g, left.text, 4, y, 0);
        }
        if (middle != null) {
            Game.alertFont.drawString(g, middle.text, Game.width / 2, y, 2);
        }
        if (right != null) {
            // Right-aligned by subtracting the text width, four pixels from the edge, since it
            // uses the left anchor.
            Game.alertFont.drawString(g, right.text, Game.width - 4 - Game.alertFont.stringWidth(right.text), y, 0);
        }
    }
}
