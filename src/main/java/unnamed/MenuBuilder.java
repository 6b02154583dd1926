/*
 * Static helpers that fill Vectors with Button or MenuEntry rows, each tied to an Action, and hand
 * them to Game.openMenu, Game.menuRoot or MenuEntry.show. Several builders insert at fixed indices
 * into a vector the caller passes, so the result depends on what that vector already holds. The
 * class also caches up to ten name and value pairs taken from Mode.current. updateState mode 2
 * stores them, mode 1 checks them and mode 3 lists them. The remaining helpers wrap the player's
 * input field, alerts and the loader.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import main.Game;

public final class MenuBuilder {
    /**
     * cachedNames and cachedValues are parallel, and only the first cachedCount entries are valid.
     * Mode 2 writes at cachedCount with no bound check, so at most ten adds fit before the index
     * throws.
     */
    private static String[] cachedNames = new String[10];
    private static int[] cachedValues = new int[10];
    private static int cachedCount = 0;

    /**
     * Puts the account list entry at the front of the caller's list.
     */
    public static void addHomeItem(Vector vector) {
        vector.insertElementAt(new Button(TextResources.mainMenuItems[7], new ShowAccountListAction()), 0);
    }

    /**
     * After four inserts at 0 to 3, the insert at index 5 needs the caller's vector to have held
     * at least one element; an empty vector throws here. With one prior element X, the result is
     * four new rows, then X at index 4, then the back and account rows.
     */
    public static void buildMainMenu(Vector vector) {
        vector.insertElementAt(new Button(TextResources.mainMenuItems[8], new StatusUpdater()), 0);
        vector.insertElementAt(new Button(TextResources.mainMenuItems[1], new ShowBasicMenuAction()), 1);
        vector.insertElementAt(new Button(TextResources.mainMenuItems[2], new ShowWorldMenuAction()), 2);
        vector.insertElementAt(new Button(TextResources.mainMenuItems[4], new OpenInventoryAction()), 3);
        vector.insertElementAt(new Button(TextResources.mainMenuItems[6], new BackAction()), 5);
        vector.insertElementAt(new Button(TextResources.mainMenuItems[7], new ShowAccountListAction()), 6);
    }

    private static void warmUp() {
    }

    /**
     * Four rows go to the front and back plus account go to the end. updateState mode 1 may then
     * push further rows at index 0, ahead of all of these.
     */
    public static void buildGameMenu(Vector vector) {
        warmUp();
        vector.insertElementAt(new Button(TextResources.secondaryMenuItems[0], new SoundAction()), 0);
        vector.insertElementAt(new Button(TextResources.actionMenuItems[1], new SettingsMenuAction()), 1);
        vector.insertElementAt(new Button(TextResources.actionMenuItems[2], new ControlsAction()), 2);
        vector.insertElementAt(new Button(TextResources.secondaryMenuItems[2], new DifficultyAction()), 3);
        vector.insertElementAt(new Button(TextResources.secondaryMenuItems[3], new BackAction()), vector.size());
        vector.insertElementAt(new Button(TextResources.mainMenuItems[7], new ShowAccountListAction()), vector.size());
        updateState(vector, 1);
    }

    public static void showOptionsMenu() {
        Vector vector = new Vector();
        vector.addElement(new Button(TextResources.actionMenuItems[8], new HelpMenuAction()));
        vector.addElement(new Button(TextResources.actionMenuItems[0], new ShowTimeAction()));
        vector.addElement(new Button(TextResources.actionMenuItems[9], new ToggleAction2(false)));
        vector.addElement(new Button(TextResources.itemMenuItems[1], new ShowFoodInfoAction(4)));
        vector.addElement(new Button(TextResources.itemMenuItems[2], new ShowFoodInfoAction(5)));
        showMenu(vector);
    }

    public static void showShopMenu() {
        Vector vector = new Vector();
        vector.addElement(new MenuEntry(TextResources.imageFileNames[3], TextResources.farmActionItems[4], new ShopAction()));
        vector.addElement(new MenuEntry(TextResources.imageFileNames[1], TextResources.farmActionItems[2], new LevelAction(-1)));
        vector.addElement(new MenuEntry(TextResources.imageFileNames[2], TextResources.farmActionItems[3], new ProcessTasksAction()));
        vector.addElement(new MenuEntry("trungcap.png", "Trung cấp", new TradeAction()));
        MenuEntry.show(vector);
    }

    public static void showWorldMenu() {
        Vector vector = new Vector();
        vector.addElement(new MenuEntry(TextResources.imageFileNames[4], TextResources.farmActionItems[5], new ChapterAction()));
        vector.addElement(new MenuEntry(TextResources.imageFileNames[5], TextResources.farmActionItems[6], new StatusReporter()));
        vector.addElement(new MenuEntry(TextResources.imageFileNames[6], TextResources.farmActionItems[7], new EventAction()));
        vector.addElement(new MenuEntry(TextResources.imageFileNames[7], TextResources.farmActionItems[8], new ShowStatsMenuAction()));
        MenuEntry.show(vector);
    }

    /**
     * Only kinds 50, 52, 54 and 56 are noted, and each becomes one filter row, in the order 52,
     * 50, 56, 54. The final FilterAction(-1) row is always added. For entries of kinds 50 and 54,
     * the menu has three rows.
     */
    public static void showFilteredMenu() {
        boolean hasKind52 = false;
        boolean hasKind50 = false;
        boolean hasKind56 = false;
        boolean hasKind54 = false;
        for (int i = 0; i < GameCanvas.entries.size(); i++) {
            switch (((Entry) GameCanvas.entries.elementAt(i)).kind) {
                case 50:
                    hasKind50 = true;
                    break;

                case 52:
                    hasKind52 = true;
                    break;

                case 54:
                    hasKind54 = true;
                    break;

                case 56:
                    hasKind56 = true;
                    break;
            }
        }

        Vector vector = new Vector();
        if (hasKind52) {
            vector.addElement(new MenuEntry(TextResources.imageFileNames[8], TextResources.sellMenuItems[0], new FilterAction(52)));
        }
        if (hasKind50) {
            vector.addElement(new MenuEntry(TextResources.imageFileNames[9], TextResources.sellMenuItems[1], new FilterAction(50)));
        }
        if (hasKind56) {
            vector.addElement(new MenuEntry(TextResources.imageFileNames[10], TextResources.sellMenuItems[2], new FilterAction(56)));
        }
        if (hasKind54) {
            vector.addElement(new MenuEntry(TextResources.imageFileNames[11], TextResources.sellMenuItems[3], new FilterAction(54)));
        }
        vector.addElement(new MenuEntry(TextResources.imageFileNames[7], TextResources.sellMenuItems[4], new FilterAction(-1)));
        MenuEntry.show(vector);
    }

    /**
     * Game.backEntry always comes third, after the two given options.
     */
    public static void pushTwoOptions(String title, String firstLabel, Action firstAction, String secondLabel,
                                         Action secondAction) {
        Vector vector = new Vector();
        vector.addElement(new Button(firstLabel, firstAction));
        vector.addElement(new Button(secondLabel, secondAction));
        vector.addElement(Game.backEntry);
        Game.openMenu(title, vector);
    }

    private static void showMenu(Vector vector) {
        Game.menuRoot.setItems(vector, 1);
    }

    public static void showMessage(String text) {
        Alerts.getInstance().show(text);
    }

    /**
     * The input field on Game.player is what getCurrentName and getCurrentCount read later.
     */
    public static void pushScreen(String title, Action action) {
        Game.player.push(title, action, 1);
        Game.activeScreen = Game.player;
    }

    public static String getCurrentName() {
        return Game.player.inputField.getText();
    }

    /** The input as a count; one that is not a number counts as 0. */
    public static int getCurrentCount() {
        try {
            return Integer.parseInt(getCurrentName());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Clears Loader.pending before loading with an empty table and type -1.
     */
    public static void startLoad(String title, String message) {
        Loader.pending = null;
        Loader.getInstance().load(new Hashtable(), title, message, (byte) -1);
        Game.loader = Loader.getInstance();
    }

    /**
     * Mode 3 never touches the vector, so passing null is fine for it. Any mode other than 1, 2 or
     * 3 does nothing.
     */
    public static void updateState(Vector vector, int mode) {
        switch (mode) {
            case 1:
                // Rows inserted at index 0 end up in reverse order of insertion, so a later insert
                // here appears above an earlier one.
                if (Grid.filled == 0) {
                    vector.insertElementAt(new Button(TextResources.mainMenuItems[5], new ResumeAction()), 0);
                }
                if (cachedValues[0] != 0 && cachedNames[0] != null) {
                    vector.insertElementAt(new Button(TextResources.npcMenuItems[0], new ShowDefaultMenuAction()), 0);
                }
                // For amounts above 2000000000, a name already in the cache has its value
                // refreshed and the method returns without adding a row. Only a new name gets the
                // ErrorAction row.
                if (Mode.current != null && Mode.current.amount > 2000000000) {
                    // a name already cached only has its value refreshed
                    for (int j = 0; j < cachedCount; j++) {
                        if (!cachedNames[j].equals(Mode.current.name)) {
                            continue;
                        }
                        if (cachedValues[j] != Mode.current.amount) {
                            cachedValues[j] = Mode.current.amount;
                        }
                        return;
                    }

                    vector.insertElementAt(new Button(TextResources.npcMenuItems[1], new ErrorAction()), 0);
                }
                break;

            case 2:
                // Needs Mode.current to be non-null.
                cachedNames[cachedCount] = Mode.current.name;
                cachedValues[cachedCount] = Mode.current.amount;
                cachedCount++;
                break;

            case 3:
                Vector entries = new Vector();
                for (int k = 0; k < cachedCount; k++) {
                    // Each button carries a Quantity built from its cached value.
                    entries.addElement(new Button(cachedNames[k], new Quantity(cachedValues[k])));
                }
                showMenu(entries);
                break;
        }
    }
}
