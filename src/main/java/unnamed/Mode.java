package unnamed;

import java.util.Vector;

import main.Game;

/**
 * A named amount: the player or NPC in view (current, with its id as amount), and the shop's
 * selection of animals.
 */
public final class Mode {
    public static Mode current;
    public static Animal selection;
    public static Animal[] itemList = new Animal[0];
    public static Entry selectedEntry = new Entry();
    public static Sprite sprites;
    private static Mode instance;
    public String name;
    public int amount;

    public Mode(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }

    public static Mode current() {
        return current;
    }

    public static Mode getInstance() {
        if (instance == null) {
            // A blank mode ("", 0) made on first use, separate from current.
            instance = new Mode("", 0);
        }
        return instance;
    }

    /** Selects an animal; selectedEntry becomes its record on the farm. */
    public static void select(Animal animal) {
        selection = animal;
        // The first entry whose index equals the animal's id wins.
        for (int i = 0; i < GameCanvas.entries.size(); i++) {
            Entry entry = (Entry) GameCanvas.entries.elementAt(i);
            if (entry.index == animal.id) {
                selectedEntry = entry;
                return;
            }
        }
        // With no match, a blank Entry is kept, so selectedEntry is never null.
        selectedEntry = new Entry();
    }

    /** Sells the farm's animal with that index. */
    public static void removeById(int id) {
        Shop.get().buy(id, 2);
    }

    /** The selection in one line: its name and how it is, or nothing selected. */
    public static String describe() {
        // Nothing selected gives an empty string, not null.
        return selection == null ? "" : Sprites.nameOf(selection) + ": " + Sprites.statusOf(selection);
    }

    /** Lists the item in a text panel: its name, count and price, under the title. */
    public void showInfo(String title, int itemId) {
        ListMenu menu = ListMenu.getInstance();
        // The shared menu gets a fresh list each call, dropping whatever it showed before.
        menu.items = new Vector();
        menu.items.addElement("0" + title);
        ItemInfo item = GameCanvas.findItem(itemId);
        if (item == null) {
            menu.items.addElement(TextResources.nothingHereText);
        } else {
            menu.items.addElement(item.name);
            menu.items.addElement(Resources.countLabel + item.count);
            menu.items.addElement(Resources.priceLabel + Game.formatPrice(item.prices[0]) + Resources.unitSuffix);
        }
        menu.panelWidth = Game.screenWidth - 20;
        menu.panelX = 10;
        // The panel fits the lines: 4 for a found item, 2 when it is missing.
        menu.panelHeight = Popup.titleHeight + menu.items.size() * GameScreen.lineHeight + 20;
        menu.topY = (Game.screenHeight - menu.panelHeight) / 2;
        menu.activate();
    }
}
