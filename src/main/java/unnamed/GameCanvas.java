/*
 * Holds the farm state the server sends (plots as pages, animals as entries, inventory items) in
 * static lists that load rebuilds. It draws the world each frame and turns taps, keys and soft
 * buttons into plot, animal and shop menus. load must run first so that pages, entries and
 * itemInfos are filled. After that, answer applies each server reply with effects, floating
 * amounts and item-shortage prompts. The shop's buy and sell cells are built from the same lists.
 * A single instance, created lazily, is shared through getInstance.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import main.Game;
import main.GameMidlet;

/**
 * The farm screen: the plots (pages) and the pen with its animals (entries) as the server sends
 * them, the world drawn over them, and the menus of the soft buttons. It also applies the
 * server's answer to each request.
 */
public final class GameCanvas extends HomeScene {
    /**
     * Created on the first getInstance call; the constructor adds the pen's cells to areaPlots[1]
     * only once.
     */
    private static GameCanvas instance;
    /**
     * Plots in the order the server sends them. load replaces the vector but reuses the Page
     * object at each position.
     */
    public static Vector pages = new Vector();
    /**
     * Animals matched by their server index across loads, so an entry keeps its bubble and pet.
     */
    public static Vector entries = new Vector();
    /**
     * Inventory from the last load, searched linearly by id or kind.
     */
    public static Vector itemInfos = new Vector();
    /**
     * Passed as the first argument of every action request sent from this screen.
     */
    public static int currentGroupId;
    public static final int PLOT_WIDTH = 64;
    public static final int PLOT_HEIGHT = 40;
    /**
     * Top-left corner of the pen. Its cells are 24 px square, and animalOf divides by 24 to get a
     * pet's cell.
     */
    public static Position penOrigin = new Position(24, 190);
    public static int penColumns = 8;
    /**
     * Slot 0 holds one Plot per farm plot and is rebuilt on each load. Slot 1 holds the pen's cell
     * grid, built once by the constructor.
     */
    public static Vector[] areaPlots = {new Vector(), new Vector()};
    public static int selectedItemId;
    /**
     * Counted down in whole seconds by animate, and set again by startTimer and changePage.
     */
    public static int remainingSeconds;
    public static Sprite hud;
    public static Sprite renderer;
    public static Image iconImage;
    public static Mode defaultMode;
    /**
     * -1 means no weather. load compares it with the incoming byte to start a SnowEffect or let
     * the running one wind down.
     */
    public static int weather = -1;
    public boolean forceRedraw;
    private TimerPanel timer;
    /**
     * Index of the animal last shown by showAnimalMenu. Keys 4 and 6 step from it.
     */
    private int selectedAnimal;
    /**
     * Milliseconds at which the countdown last consumed a whole second. Part-seconds stay pending
     * here.
     */
    private long timerStart;

    public static GameCanvas getInstance() {
        if (instance == null) {
            instance = new GameCanvas();
        }
        return instance;
    }

    private GameCanvas() {
        // With 8 columns and 3 rows this makes 24 cells. For example, c=2, r=1 lies at (24+48,
        // 190+12+24) = (72, 226).
        for (int c = 0; c < penColumns; c++) {
            for (int r = 0; r < 3; r++) {
                areaPlots[1].addElement(new Plot(penOrigin.x + c * 24, penOrigin.y + 12 + r * 24));
            }
        }
        // The soft-button arguments 3, 0 and 1 match the cases handled in onPointerReleased.
        this.okButton = new Button(Resources.selectText, 3);
        this.cancelButton = new Button(Resources.menuLabel, 0);
        this.menuButton = new Button(Resources.gameLabel, 1);
    }

    /** Applies the farm the server sent; pages and entries keep their bubbles and pets. */
    static void load(DataInputStream in) throws IOException {
        // Fields are read in a fixed order: money, weather byte, plot records, animal records,
        // item records. Every field of a record must be consumed so the next record lines up.
        GameMidlet.player.money = in.readInt();
        int nextWeather = in.readByte();
        int plots = in.readShort();
        Vector newPages = new Vector();
        // The grid is three columns wide and its rows round up. For example, 7 plots give (7+2)/3
        // = 3 rows and 9 tiles.
        Grid.columns = 3;
        Grid.rows = (plots + 2) / 3;
        Grid.tiles = new int[Grid.rows * Grid.columns];
        areaPlots[0].removeAllElements();
        for (int i = 0; i < plots; i++) {
            // Reuses the Page at the same position when one exists, so per-plot objects outlive
            // the reload.
            Page page = i < pages.size() ? (Page) pages.elementAt(i) : new Page();
            page.row = in.readByte();
            page.column = in.readByte();
            page.state = in.readByte();
            page.active = in.readBoolean();
            page.hasWeeds = in.readBoolean();
            page.hasPests = in.readBoolean();
            page.crop = in.readShort();
            // Tile 36 marks an active plot and 37 an inactive one. paint picks the plot colour
            // from this value.
            Grid.tiles[page.row * Grid.columns + page.column] = page.active ? 36 : 37;
            areaPlots[0].addElement(new Plot(plotX(page), plotY(page)));
            newPages.addElement(page);
        }
        int animals = in.readShort();
        Vector newEntries = new Vector();
        for (int i = 0; i < animals; i++) {
            int index = in.readInt();
            // Reusing an existing Entry keeps its bubble and pet. A new index gets a fresh Entry.
            Entry entry = findEntry(index);
            if (entry == null) {
                entry = new Entry();
                entry.index = index;
            }
            entry.type = in.readByte();
            entry.kind = in.readByte();
            entry.daysOld = in.readByte();
            entry.hungry = in.readBoolean();
            entry.ailments[0] = in.readBoolean();
            entry.ailments[1] = in.readBoolean();
            // A pet is created and placed at spawn only once per entry. Later loads leave its
            // position alone.
            if (entry.npc == null) {
                entry.npc = new WanderingNpc(index, (byte) entry.type);
                entry.npc.placeAtSpawn();
            }
            // The contains check keeps a reloaded pet from being added to the world twice.
            if (!Grid.entities.contains(entry.npc)) {
                Grid.entities.addElement(entry.npc);
            }
            // Growth stage from age: daysOld 0 gives stage 0, 1 or 2 give stage 1, and 3 or more
            // give stage 2.
            entry.npc.growthStage = (byte) (entry.daysOld >= 3 ? 2 : entry.daysOld >= 1 ? 1 : 0);
            newEntries.addElement(entry);
        }
        // Runs against the previous list, before it is swapped. Animals the server no longer sends
        // lose their pets from the world. Matching is by object identity, which findEntry reuse
        // keeps stable.
        for (int i = 0; i < entries.size(); i++) {
            Entry gone = (Entry) entries.elementAt(i);
            if (!newEntries.contains(gone)) {
                Grid.entities.removeElement(gone.npc);
            }
        }
        int items = in.readShort();
        Vector newItems = new Vector();
        Vector products = new Vector();
        Vector infos = new Vector();
        for (int i = 0; i < items; i++) {
            // Each item record carries an id, kind, count, one price and a UTF name.
            ItemInfo item = new ItemInfo();
            item.id = in.readShort();
            item.kind = in.readByte();
            item.count = in.readInt();
            item.prices[0] = in.readInt();
            item.name = in.readUTF();
            newItems.addElement(item);
            if (item.kind == ItemInfo.PRODUCT) {
                // A known product keeps its object; an unknown id gets a new one. Either way it is
                // filled from the record.
                Product product = findProduct(item.id);
                product.id = item.id;
                product.name = item.name;
                product.stock[0] = item.count;
                product.price = item.prices[0];
                products.addElement(product);
            } else if (item.kind != ItemInfo.CROP) {
                infos.addElement(new ProductInfo(item.id, 1));
            }
        }
        // The lists are swapped only here, after every record has been read.
        pages = newPages;
        entries = newEntries;
        Grid.current = getInstance();
        itemInfos = newItems;
        Catalog.products = products;
        Catalog.productInfos = new ProductInfo[infos.size()];
        infos.copyInto(Catalog.productInfos);
        // A new SnowEffect starts when the weather byte changes to a value of 0 or more. It also
        // starts when the same byte arrives after the previous effect has been reset. Going from,
        // say, 2 to -1 only calls finish on the running effect.
        if (nextWeather != weather || Layers.current == null && nextWeather >= 0) {
            weather = nextWeather;
            if (weather >= 0) {
                Layers.current = new SnowEffect((byte) weather);
            } else if (Layers.current != null) {
                // A farm without weather lets the running one wind down; its reset() clears it.
                Layers.current.finish();
            }
        }
        // The countdown is recomputed from the freshly loaded plots.
        startTimer();
        // When the farm arrives while the session screen is showing, the session's progress is
        // hidden and the farm becomes the current screen, scene and HUD, with screen id 9.
        if (Game.currentScreen == Session.get()) {
            Progress.active = false;
            Game.resetScreen();
            Game.setScreen(getInstance());
            Game.scene = getInstance();
            Game.currentScene = getInstance();
            Game.hud = getInstance();
            GameMidlet.screenId = 9;
        }
    }

    /**
     * Linear search by server index. Returns null when the animal is not in the current list.
     */
    private static Entry findEntry(int index) {
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = (Entry) entries.elementAt(i);
            if (entry.index == index) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Returns a new, unlisted Product when the id is unknown. load then fills it and collects it
     * into the new catalog list.
     */
    private static Product findProduct(int id) {
        for (int i = 0; i < Catalog.products.size(); i++) {
            Product product = (Product) Catalog.products.elementAt(i);
            if (product.id == id) {
                return product;
            }
        }
        return new Product();
    }

    /**
     * Plot centres lie 68 px apart from x = 24. Column 1 is centred at 24 + 68 + 32 = 124.
     */
    public static int plotX(Page page) {
        return 24 + page.column * (PLOT_WIDTH + 4) + PLOT_WIDTH / 2;
    }

    /**
     * Rows lie 46 px apart below topMargin + 30. Row 0 is centred at topMargin + 50.
     */
    public static int plotY(Page page) {
        return Game.topMargin + 30 + page.row * (PLOT_HEIGHT + 6) + PLOT_HEIGHT / 2;
    }

    /** The countdown to the next ripe crop: 15 minutes for each stage a growing plot lacks. */
    private static void startTimer() {
        // Picks the growing plot (state 1–4) with the fewest stages left. With states 2 and 4,
        // best becomes 1, giving 900 s and the crop of the state-4 plot. With no growing plot the
        // countdown is 0 and selectedItemId keeps its old value.
        int best = -1;
        for (int i = 0; i < pages.size(); i++) {
            Page page = (Page) pages.elementAt(i);
            if (page.state > 0 && page.state < 5 && (best < 0 || 5 - page.state < best)) {
                best = 5 - page.state;
                selectedItemId = page.crop;
            }
        }
        remainingSeconds = best < 0 ? 0 : best * 900;
        getInstance().timerStart = System.currentTimeMillis();
    }

    /** The first item of a kind, or null. */
    public static ItemInfo itemOfKind(int kind) {
        // The first match in the order the server sent the items.
        for (int i = 0; i < itemInfos.size(); i++) {
            ItemInfo item = (ItemInfo) itemInfos.elementAt(i);
            if (item.kind == kind) {
                return item;
            }
        }
        return null;
    }

    public static ItemInfo getItemInfo(int id) {
        return findItem(id);
    }

    public static ItemInfo findItem(int id) {
        for (int i = 0; i < itemInfos.size(); i++) {
            ItemInfo item = (ItemInfo) itemInfos.elementAt(i);
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /** How an item id is drawn: its image and its price. */
    public static DrawInfo getDrawInfo(int id) {
        // The image id is the item id even when the item is unknown. An unknown id gets an empty
        // label and price 0.
        DrawInfo info = new DrawInfo();
        info.imageId = (short) id;
        ItemInfo item = findItem(id);
        info.label = item == null ? "" : item.name;
        info.price = (short) (item == null ? 0 : item.prices[0]);
        return info;
    }

    /** Sets a product in use (1) or not (0) and uses one when it starts. */
    public static void applyItem(ItemInfo info, int state) {
        // Every product with the item's id is updated. Turning one on sends useProduct with 1 when
        // stock remains and 2 when it is empty.
        for (int i = 0; i < Catalog.products.size(); i++) {
            Product product = (Product) Catalog.products.elementAt(i);
            if (product.id == info.id) {
                product.state = state;
                if (state == 1) {
                    SaveStore.getInstance().useProduct(product, product.stock[0] > 0 ? 1 : 2);
                }
            }
        }
    }

    // ---- the shop's sell and buy tabs ----

    /** The shop's view of a farm animal: its index as id, its group, its place in the pen. */
    static Animal animalOf(Entry entry) {
        // The Animal shares the entry's ailments array. Its position is the pet's pen cell: a pet
        // at (72, 214) maps to ((72-24)/24, (214-190)/24) = (2, 1).
        Animal animal = new Animal(entry.index, category(entry.type));
        animal.hungry = entry.hungry;
        animal.ailments = entry.ailments;
        animal.position[0] = entry.npc == null ? 0 : (entry.npc.x - penOrigin.x) / 24;
        animal.position[1] = entry.npc == null ? 0 : (entry.npc.y - penOrigin.y) / 24;
        return animal;
    }

    /**
     * The farm's animals, each sold by its cell, its crops, then its products, each cell of
     * which starts or stops using the product.
     */
    public static Vector getSellList() {
        Vector cells = new Vector();
        // Rebuilt on each call, in entries order, so Mode.itemList[i] describes entries[i].
        Mode.itemList = new Animal[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            Animal animal = animalOf((Entry) entries.elementAt(i));
            Mode.itemList[i] = animal;
            cells.addElement(new AnimalSlotMenu(Sprites.nameOf(animal), new SellItemAction(animal), animal, (byte) cells.size()));
        }
        for (int i = 0; i < itemInfos.size(); i++) {
            ItemInfo item = (ItemInfo) itemInfos.elementAt(i);
            if (item.kind == ItemInfo.CROP) {
                cells.addElement(new PlantSlotMenu(item.name, item.id, item, cells.size()));
            }
        }
        // Product cells start after the animal and crop cells. With 2 animals and 1 crop, the
        // first product sits at slot 3. The frames and descriptions arrays are shared by every
        // product cell, and slots below first stay 0 and null.
        int first = cells.size();
        short[] frames = new short[first + Catalog.products.size()];
        String[] descriptions = new String[frames.length];
        for (int i = 0; i < Catalog.products.size(); i++) {
            Product product = (Product) Catalog.products.elementAt(i);
            frames[first + i] = (short) product.id;
            descriptions[first + i] = product.name + ": " + (product.state == 1 ? TextResources.onText : TextResources.offText);
            cells.addElement(new ItemSlotMenu(product.name, new ToggleAction(getInstance(), findItem(product.id), product),
                    frames, first + i, descriptions));
        }
        return cells;
    }

    /** The shop's group of a species: poultry 20, pigs 40, fish 10, ducks 50. */
    static int category(int species) {
        // Species 50 and any unlisted species fall to the default group 20.
        switch (species) {
            case 52:
                return 40;
            case 54:
                return 10;
            case 56:
                return 50;
        }
        return 20;
    }

    /** A seed's row: what one sowing needs (one fertilizer, if the farm knows one) and yields. */
    private static SpriteData seedRow(ItemInfo seed) {
        SpriteData row = new SpriteData();
        row.itemId = (short) seed.id;
        row.name = seed.name;
        // A harvest brings three of the crop.
        row.count = 3;
        ItemInfo fertilizer = itemOfKind(ItemInfo.FERTILIZER);
        // Without a fertilizer item the required list is empty, while amounts still holds one
        // entry.
        row.itemIds = fertilizer == null ? new short[0] : new short[]{(short) fertilizer.id};
        row.amounts = new short[]{1};
        return row;
    }

    /** The animals the shop sells, then the seeds and the items bought by quantity. */
    public static Vector getBuyList() {
        Vector cells = new Vector();
        // The four species the shop always offers, whatever the farm holds.
        int[] species = {50, 52, 54, 56};
        for (int i = 0; i < species.length; i++) {
            Animal animal = new Animal(species[i], category(species[i]));
            cells.addElement(new AnimalDetailMenu(Sprites.nameOf(animal), new BuyAnimalAction(animal), animal, (byte) cells.size()));
        }
        for (int i = 0; i < itemInfos.size(); i++) {
            ItemInfo item = (ItemInfo) itemInfos.elementAt(i);
            // Seeds get a cost row. Crops and products are not sold here; every other kind is
            // bought as an icon item.
            if (item.kind == ItemInfo.SEED) {
                cells.addElement(new CostItemRow(item.name, new SequenceUtil(item.id, 1), seedRow(item), cells.size()));
            } else if (item.kind != ItemInfo.CROP && item.kind != ItemInfo.PRODUCT) {
                cells.addElement(new ItemIconItem(item.name, item.id, item));
            }
        }
        return cells;
    }

    /**
     * A row or cell without an action: 7 buys the item by quantity, 10 sells all of the crop;
     * the back entry (0) only closes its menu.
     */
    public void navigate(int actionId, int arg) {
        // Action ids other than 7 and 10 are ignored here.
        switch (actionId) {
            case 7:
                MenuBuilder.pushScreen(Messages.buyTexts[2], new BuyItemTask(arg, -1));
                break;
            case 10:
                ItemInfo crop = findItem(arg);
                // An unknown crop or a zero count sends nothing. Otherwise the whole count goes in
                // one trade request.
                if (crop != null && crop.count > 0) {
                    SaveStore.getInstance().trade(3, arg, crop.count);
                }
                break;
        }
    }

    // ---- the answers ----

    /** Applies the server's answer to one request. */
    public void answer(int action, int index, int status, int amount, int itemId) {
        // The answer is counted whatever its status.
        RequestCounter.answer(action);
        // Only plot actions (100–103, 123, 124) resolve a page, and only when the index lies
        // within pages. For any other action the index is looked up as an animal.
        Page page = action >= 100 && action <= 103 || action == 123 || action == 124
                ? (index < pages.size() ? (Page) pages.elementAt(index) : null) : null;
        Entry entry = page == null ? findEntry(index) : null;
        // Status 1 means the request lacked an item. Any other nonzero status is a failure, and 0
        // is success.
        if (status == 1) {
            missing(action, index);
            return;
        }
        if (status != 0) {
            if (action == SaveStore.BOUGHT) {
                Game.showStatus(Messages.buyTexts[0] + TextResources.errorText.trim());
            } else if ((action == 105 || action == SaveStore.TRADED) && entry != null) {
                entry.bubble = new TextBubble(25, Messages.sellStatusTexts[1], (byte) 0);
            }
            return;
        }
        if (action == SaveStore.BOUGHT) {
            Game.showStatus(TextResources.purchaseStatusTexts[4] + amount + TextResources.purchaseStatusTexts[5]);
        } else if (action == SaveStore.USED) {
            Game.showStatus(Messages.doneText);
        }
        // Effects appear at the plot centre, else at the pet, else at the screen centre.
        int x = page != null ? plotX(page) : entry != null && entry.npc != null ? entry.npc.x : Game.screenWidth / 2;
        int y = page != null ? plotY(page) : entry != null && entry.npc != null ? entry.npc.y : Game.screenHeight / 2;
        if (page != null || entry != null) {
            FrameAnimation effect = new FrameAnimation();
            // Plots get animation 0 on the ground layer, anchored with mode 1. Animals get
            // animation 1 attached to the pet with mode 0.
            effect.animId = (short) (page != null ? 0 : 1);
            effect.anchorId = index;
            effect.anchorMode = (byte) (page != null ? 1 : 0);
            effect.x = x;
            effect.y = y;
            if (page != null) {
                Grid.groundEffects.addElement(effect);
            } else {
                Grid.attachedEffects.addElement(effect);
            }
        }
        // Only harvests, sales and trades with a positive amount show the floating number and the
        // item flying off.
        if (amount > 0 && (action == SaveStore.HARVEST || action == 105 || action == SaveStore.TRADED)) {
            Game.floatingTexts.addElement(new FloatingText(x, y - 10, amount, null, 0, -1, itemId));
            FlyingItem item = new FlyingItem((byte) 1, (short) itemId, index);
            item.moveTo(-2, (short) x, (short) y);
            item.start(-1);
            Grid.entities.addElement(item);
        }
    }

    /** The request lacked an item: says which, and offers to buy more of it. */
    private void missing(int action, int index) {
        // Actions not in the switch keep this generic text and kind -1, so no purchase is offered.
        String text = TextResources.shopMessages[0];
        int kind = -1;
        switch (action) {
            case 124: text = Messages.weedTexts[1]; kind = 8; break;
            case 123: text = Messages.weedTexts[2]; kind = 9; break;
            case 121: text = Messages.healTexts[2]; kind = 5; break;
            case 120: text = Messages.healTexts[4]; kind = 6; break;
            case 102: text = Messages.seedTexts[1]; kind = ItemInfo.SEED; break;
            case 103: text = Messages.fertilizeTexts[2]; kind = ItemInfo.FERTILIZER; break;
            case 104: text = Messages.pumpTexts[1]; kind = ItemInfo.TONIC; break;
            case 116: kind = 2; break;
            case 117: kind = 3; break;
            case 118: kind = 4; break;
            case SaveStore.USED: text = Messages.notEnoughItems; kind = -2; break;
        }
        // Kind -2 (a failed use) looks the item up by the request's index as its id. Other kinds
        // take the first item of that kind.
        ItemInfo item = kind >= 0 ? itemOfKind(kind) : kind == -2 ? findItem(index) : null;
        Game.showStatus(text);
        // The offer appears only when no dialog is open. Items at a progress of 99 or more get an
        // alert instead of the buy-or-inventory choice.
        if (item != null && Game.currentDialog == null) {
            if (Growth.progress(item.id) >= 99) {
                Game.alert(TextResources.itemsRemainText);
            } else {
                MenuBuilder.pushTwoOptions(text, TextResources.shopMessages[1], new RestockAction(item.id),
                        TextResources.shopMessages[2], new OpenInventoryAction());
            }
        }
    }

    // ---- scenes, modes, saving ----

    /**
     * Shows a farm scene as the server sends it (every caller asks the server). Scene 9 is the
     * player's own farm; another is the farm of that NPC, which is then the one in view.
     */
    public void showScene(int sceneId, boolean fromServer) {
        // Syncs before switching, so the scene request goes to the server.
        SaveStore.getInstance().sync();
        GameMidlet.player.sceneId = sceneId;
        if (sceneId == 9) {
            new ResetAction(this).execute();
        } else {
            // Looks up the visited NPC's saved record by scene id. Its farm name becomes the new
            // mode's name.
            PlayerState farm = (PlayerState) SaveData.entries.elementAt(Quantity.recordOf("", sceneId));
            changeMode(this, (byte) 1, new Mode(farm.farmName, sceneId));
        }
        Game.setScreen(this);
    }

    /** Keeps the farm as last received in the record store "Game3k-farm". */
    public void save() {
        // Without received farm data nothing is written and no status shows.
        if (Cache.data == null) {
            return;
        }
        try {
            RecordStore store = RecordStore.openRecordStore("Game3k-farm", true);
            // The farm lives in record 1. It is overwritten when the store already has records,
            // otherwise added.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, Cache.data, 0, Cache.data.length);
            } else {
                store.addRecord(Cache.data, 0, Cache.data.length);
            }
            store.closeRecordStore();
            Game.showStatus(Messages.doneText);
        } catch (Exception e) {
            Game.showStatus(TextResources.errorText.trim());
        }
    }

    public static void changeMode(GameCanvas owner, byte kind, Mode mode) {
        Mode.current = mode;
        // Kind 1 forces a redraw; any other kind clears the flag.
        owner.forceRedraw = kind == 1;
    }

    /** Selects a plot: the countdown panel then tells its crop. */
    public static void changePage(GameCanvas owner, Page page) {
        selectedItemId = page.crop;
        // A state-3 plot gives (5-3)*900 = 1800 s. Empty or ripe plots (state 0 or 5+) give 0.
        remainingSeconds = page.state > 0 && page.state < 5 ? (5 - page.state) * 900 : 0;
        owner.forceRedraw = true;
    }

    // ---- the screen ----

    public void onPointerReleased(int argument, int param) {
        // 0 builds the main menu, 1 the game menu, 2 closes the countdown panel, and 3 opens the
        // farm action list. Other arguments do nothing.
        switch (argument) {
            case 0: {
                Vector vector = new Vector();
                vector.addElement(new Button(TextResources.farmActionItems[0], new ResetGridAction()));
                MenuBuilder.buildMainMenu(vector);
                Game.menuRoot.setItems(vector, 0);
                break;
            }
            case 1: {
                Vector vector = new Vector();
                // Away from the player's own farm (scene 9), the game menu starts with an entry
                // that leaves the visited farm.
                if (GameMidlet.player.sceneId != 9) {
                    vector.addElement(new Button(Resources.closeText, new LevelSelectAction()));
                }
                MenuBuilder.buildGameMenu(vector);
                Game.menuRoot.setItems(vector, 1);
                break;
            }
            case 2:
                this.timer = null;
                this.okButton = new Button(Resources.selectText, 3);
                break;
            case 3: {
                Vector vector = new Vector();
                vector.addElement(new MenuEntry(TextResources.imageFileNames[0], TextResources.farmActionItems[1], new FlagReportAction()));
                vector.addElement(new MenuEntry(TextResources.imageFileNames[12], TextResources.farmActionItems[9], new ShowTimerAction()));
                MenuEntry.show(vector);
                break;
            }
        }
    }

    /** Opens the countdown panel; OK closes it. */
    final void showTimer() {
        // A non-null timer makes paint draw the countdown panel. The panel's OK leads to case 2,
        // which clears it.
        this.timer = new TimerPanel(Messages.okLabel, this);
    }

    /**
     * Selects the i-th animal and offers to sell it or to buy one more of its species; keys 4
     * and 6 or a tap on a pet lead here.
     */
    private void showAnimalMenu(int i) {
        // Refreshes Mode.itemList so UseItemAction can select the i-th animal. The menu is shown
        // only when a selection results and i is still in range.
        getSellList();
        new UseItemAction(i).execute();
        if (Mode.selection == null || i >= entries.size()) {
            return;
        }
        Entry entry = (Entry) entries.elementAt(i);
        this.selectedAnimal = i;
        Vector vector = new Vector();
        // Buy offers a new animal of this one's species; sell removes the selected one.
        vector.addElement(new Button(Messages.buyLabel, new BuyItemAction(new Animal(entry.type, category(entry.type)))));
        vector.addElement(new Button(Resources.tabSell, new RemoveAnimalAction(Mode.selection)));
        vector.addElement(Game.backEntry);
        Game.openMenu(Sprites.nameOf(Mode.selection) + ": " + Sprites.statusOf(Mode.selection), vector);
    }

    /** Selects the i-th plot and offers its own sow, fertilize and harvest commands. */
    private void showPlotMenu(int i) {
        // Selects the plot first; the commands then target plot i of the current group.
        new ThreadAction(this, (Page) pages.elementAt(i)).execute();
        Vector vector = new Vector();
        vector.addElement(new MenuEntry(TextResources.imageFileNames[3], TextResources.farmActionItems[4], new PlotCommand(currentGroupId, i, 102)));
        vector.addElement(new MenuEntry(TextResources.imageFileNames[1], TextResources.farmActionItems[2], new PlotCommand(currentGroupId, i, 103)));
        vector.addElement(new MenuEntry(TextResources.imageFileNames[2], TextResources.farmActionItems[3], new PlotCommand(currentGroupId, i, SaveStore.HARVEST)));
        vector.addElement(new MenuEntry(TextResources.imageFileNames[12], TextResources.farmActionItems[9], new ShowTimerAction()));
        MenuEntry.show(vector);
    }

    public void update() {
        // Taps in the footer are left to the soft buttons. Animals are tested before plots, so a
        // tap over both opens the animal.
        if (Game.pointerPending && Game.pointerY < Game.height - Game.footerHeight) {
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = (Entry) entries.elementAt(i);
                // The hit box is 28 px square, centred 6 px above the animal's ground point.
                if (Math.abs(entry.x - Game.pointerX) < 14 && Math.abs(entry.y - 6 - Game.pointerY) < 14) {
                    Game.pointerPending = false;
                    showAnimalMenu(i);
                    return;
                }
            }
        }
        for (int i = 0; Game.pointerPending && i < pages.size(); i++) {
            Page page = (Page) pages.elementAt(i);
            // A plot's hit box is its drawn rectangle.
            if (Math.abs(plotX(page) - Game.pointerX) < PLOT_WIDTH / 2 && Math.abs(plotY(page) - Game.pointerY) < PLOT_HEIGHT / 2) {
                Game.pointerPending = false;
                showPlotMenu(i);
                return;
            }
        }
        if (entries.size() > 0 && (Game.isKeyDown(4) || Game.isKeyDown(6))) {
            // Steps with wrap-around. With 3 animals and selectedAnimal 0, key 4 gives (0+2)%3 = 2
            // and key 6 gives 1.
            showAnimalMenu((this.selectedAnimal + (Game.isKeyDown(6) ? 1 : entries.size() - 1)) % entries.size());
            return;
        }
        // The world moves only on frames when no menu was opened above.
        super.update();
        animate();
    }

    /** Moves the farm world one frame: the countdown, pets, effects, weather and bubbles. */
    public void animate() {
        // Only whole seconds are consumed. After 2500 ms, 2 s come off the countdown, timerStart
        // moves 2000 ms forward, and 500 ms carry to the next frame.
        int elapsed = (int) ((System.currentTimeMillis() - this.timerStart) / 1000L);
        remainingSeconds = Math.max(0, remainingSeconds - elapsed);
        this.timerStart += elapsed * 1000L;
        Grid.update();
        if (Layers.current != null) {
            Layers.current.update();
        }
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = (Entry) entries.elementAt(i);
            // Entries follow their pets, so taps, bubbles and effects use the pet's current spot.
            entry.x = entry.npc.x;
            entry.y = entry.npc.y;
            // A bubble whose update returns false is dropped.
            if (entry.bubble != null && !entry.bubble.update()) {
                entry.bubble = null;
            }
        }
    }

    public void paint(Graphics g) {
        // Draws back to front: weather behind, plots, pen, world entities, bubbles, weather in
        // front, board, countdown panel, then the base scene.
        if (Layers.current != null) {
            Layers.current.paintBack(g);
            Game.prepare(g);
        }
        for (int i = 0; i < pages.size(); i++) {
            Page page = (Page) pages.elementAt(i);
            int x = plotX(page) - PLOT_WIDTH / 2;
            int y = plotY(page) - PLOT_HEIGHT / 2;
            // Active plots (tile 36) are light and inactive ones dark.
            g.setColor(Grid.tiles[page.row * Grid.columns + page.column] == 36 ? 0xC8A26B : 0x8B5A2B);
            g.fillRect(x, y, PLOT_WIDTH, PLOT_HEIGHT);
            g.setColor(0x3A7D22);
            // One green bar per growth stage. Each bar is 5 px taller and 5 px higher than the one
            // before it.
            for (int s = 0; s < page.state; s++) {
                g.fillRect(x + 6 + s * 12, y + PLOT_HEIGHT - 8 - s * 5, 6, 6 + s * 5);
            }
            if (page.hasWeeds) {
                Game.warningFont.drawString(g, "w", x + 3, y + 2, 0);
            }
            if (page.hasPests) {
                Game.warningFont.drawString(g, "s", x + PLOT_WIDTH - 9, y + 2, 0);
            }
        }
        g.setColor(0x9BCB6B);
        // The pen is 8 × 24 = 192 px wide and 72 px tall, matching its three rows of 24 px cells.
        g.fillRect(penOrigin.x, penOrigin.y, penColumns * 24, 72);
        g.setColor(0x6B4423);
        g.drawRect(penOrigin.x, penOrigin.y, penColumns * 24, 72);
        Grid.paint(g);
        Game.prepare(g);
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = (Entry) entries.elementAt(i);
            if (entry.bubble != null) {
                entry.bubble.setPosition(entry.x, entry.y - 20);
                entry.bubble.paint(g);
            }
        }
        if (Layers.current != null) {
            Layers.current.paintFront(g);
            Game.prepare(g);
        }
        GameMidlet.board.paint(g);
        if (this.timer != null) {
            Game.theme.drawPanel(g, 30, Game.screenHeight / 2 - 70, Game.screenWidth - 60, 100);
            this.timer.drawTimer(g, 0, 0);
        }
        super.paint(g);
    }
}
