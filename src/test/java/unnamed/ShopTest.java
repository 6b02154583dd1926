package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import main.Game;
import main.Phone;

public class ShopTest {
    @Before
    public void onTheFarm() throws Exception {
        Phone.login();
        Phone.settle();
        Game.showStatus("");
    }

    @After
    public void closeTheShop() throws Exception {
        // Reset first so LEFT_SOFT reaches the shop; it is pressed only if the shop still shows.
        Game.resetScreen();
        if (Game.currentScreen == UiController.getInstance()) {
            Phone.press(Phone.LEFT_SOFT);
        }
    }

    /** Cửa hàng from the farm's menu, then the tab (0 products, 1 sell, 2 buy). */
    private static void openShop(int tab) throws Exception {
        Phone.press(Phone.LEFT_SOFT);
        Phone.choose(TextResources.mainMenuItems[4]);
        // Each RIGHT_SOFT moves one tab to the right.
        for (int i = 0; i < tab; i++) {
            Phone.press(Phone.RIGHT_SOFT);
        }
    }

    /** Moves onto cell i with the right key. */
    private static void select(int i) throws Exception {
        synchronized (Game.class) {
            // One before the target, under the lock, so the single right-key press lands on cell
            // i.
            UiController.selected = i - 1;
        }
        Phone.press(-4);
    }

    /** Runs the selected cell and answers its quantity screen with the count. */
    private static void buy(String count) throws Exception {
        Phone.press(Phone.FIRE);
        Phone.waitFor(() -> Game.activeScreen == Game.player);
        Game.player.inputField.setText(count);
        Phone.press(Phone.FIRE);
    }

    private static int first(int tab, Class<?> kind) throws Exception {
        int i = 0;
        // Throws once past the end if the tab holds no cell of that class.
        while (!kind.isInstance(Ui.tab(tab).elementAt(i))) {
            i++;
        }
        return i;
    }

    @Test
    public void theShopShowsThreeTabsAndBuysAProductByQuantity() throws Exception {
        openShop(0);
        // The products tab lists every productInfos entry, then every product.
        assertEquals(Catalog.productInfos.length + Catalog.products.size(), Ui.tab(0).size());
        int id = Catalog.productInfos[0].itemId;
        assertEquals(Messages.buyTexts[0] + ": " + GameCanvas.findItem(id).name, Ui.lines().elementAt(0));
        Phone.clearServerLines();
        buy("3");
        Phone.serverLine("BUY item=" + id + " count=3 option=1");
        // Done once the status carries the count and the quantity screen has closed.
        Phone.waitFor(() -> Game.statusText.equals(TextResources.purchaseStatusTexts[4] + 3
                + TextResources.purchaseStatusTexts[5]) && Game.activeScreen == null);
    }

    @Test
    public void aCountOutside1To99OrNoneBuysNothingAndSaysSo() throws Exception {
        Phone.clearServerLines();
        // 0 and 100 lie outside 1 to 99; "" is no count at all.
        for (String count : new String[]{"0", "100", ""}) {
            Game.showStatus("");
            new SequenceUtil(Catalog.productInfos[0].itemId, 1).execute();
            Game.player.inputField.setText(count);
            synchronized (Game.class) {
                Game.player.onPointerReleased(0, 0); // its OK button, on this thread: a throw fails here
            }
            assertEquals(count, "Số lần mua không đúng", Game.statusText);
        }
        // Still with the empty count, the buy tab's item cell answers with a dialog, not a status.
        GameCanvas.getInstance().navigate(7, Catalog.productInfos[0].itemId); // an item cell of the buy tab
        synchronized (Game.class) {
            Game.player.onPointerReleased(0, 0);
        }
        assertEquals(Messages.buyAmountTexts[1], Game.currentDialog.title);
        // None of the four attempts sent a BUY.
        assertEquals(Arrays.asList(), Ui.sent("BUY"));
    }

    @Test
    public void usingAProductNTimesTakesItsStockThenBuysEachUse() throws Exception {
        openShop(0);
        Product product = (Product) Catalog.products.elementAt(0);
        select(Catalog.productInfos.length);
        assertEquals(product.name, Ui.lines().elementAt(0));
        int stock = product.stock[0];
        Vector<String> expected = new Vector<>();
        // Example: stock 2 and count 3 give modes 1, 1, 2: the stock covers two uses, the third is
        // bought.
        for (int i = 0; i <= stock; i++) {
            expected.add("USE item=" + product.id + " mode=" + (i < stock ? 1 : 2));
        }
        Phone.clearServerLines();
        buy(String.valueOf(stock + 1));
        assertEquals(expected, Ui.sent("USE"));
    }

    @Test
    public void sellCellsShowTheAnimalOrCropAndSellIt() throws Exception {
        openShop(1);
        Entry entry = (Entry) GameCanvas.entries.elementAt(0);
        // The sell tab opens on the first animal.
        assertEquals(entry.index, Mode.selection.id);
        assertEquals(Resources.statusLabel + Sprites.statusOf(Mode.selection), Ui.lines().elementAt(2));
        Phone.clearServerLines();
        Phone.press(Phone.FIRE);
        Phone.serverLine("TRADE kind=2 id=" + entry.index + " count=1");

        int cell = first(1, PlantSlotMenu.class);
        ItemInfo crop = GameCanvas.findItem(((Button) Ui.tab(1).elementAt(cell)).arg);
        select(cell);
        assertEquals(Arrays.asList(crop.name, Resources.countLabel + crop.count), Ui.lines().subList(0, 2));
        Phone.press(Phone.FIRE);
        // A crop sells its whole count.
        Phone.serverLine("TRADE kind=3 id=" + crop.id + " count=" + crop.count);
    }

    @Test
    public void anAnimalCellOfTheBuyTabBuysOneOfItsSpecies() throws Exception {
        openShop(2);
        // The buy tab opens on species 50.
        assertEquals(50, Mode.selection.id);
        assertEquals(Resources.typeLabel20 + Sprites.nameOf(Mode.selection), Ui.lines().elementAt(0));
        Phone.clearServerLines();
        Phone.press(Phone.FIRE);
        // No quantity screen: exactly one TRADE goes out.
        assertEquals(Arrays.asList("TRADE kind=1 id=50 count=1"), Ui.sent("TRADE"));
    }

    @Test
    public void anItemCellOfTheBuyTabBuysByQuantityAndShowsTheItem() throws Exception {
        openShop(2);
        int cell = first(2, ItemIconItem.class);
        Button item = (Button) Ui.tab(2).elementAt(cell);
        select(cell);
        Vector<?> lines = Ui.lines();
        Phone.clearServerLines();
        buy("2");
        Phone.serverLine("BUY item=" + item.arg + " count=2 option=1");
        assertTrue(lines + " names " + item.text, lines.contains(item.text));
    }

    @Test
    public void aUseAnsweredMissingOffersToBuyUpTo99() throws Exception {
        Product empty = null;
        for (Object p : Catalog.products) {
            // Last product with no stock; the test needs one.
            empty = ((Product) p).stock[0] == 0 ? (Product) p : empty;
        }
        int count = SequenceUtil.findCount(empty.id);
        SaveStore.getInstance().useProduct(empty, 1);
        Phone.waitFor(() -> Game.currentDialog != null);
        assertEquals(Messages.notEnoughItems, Game.currentDialog.title);
        assertEquals(Arrays.asList(TextResources.shopMessages[1], TextResources.shopMessages[2], Resources.closeText),
                Ui.rows());
        Phone.clearServerLines();
        Phone.choose(TextResources.shopMessages[1]);
        // The offer tops up to 99: with 5 held, count 94.
        Phone.serverLine("BUY item=" + empty.id + " count=" + (99 - count) + " option=1");
    }

    @Test
    public void theBuyTabsSeedRowShowsItsYieldAndCostAndBuysByQuantity() throws Exception {
        openShop(2);
        int row = first(2, CostItemRow.class);
        select(row);
        ItemInfo seed = GameCanvas.itemOfKind(ItemInfo.SEED);
        assertEquals(Arrays.asList(seed.name, Resources.cropLabel + "3p",
                Resources.costLabel + Game.formatPrice(seed.prices[0]) + Resources.unitSuffix, Resources.selectHint), Ui.lines());
        Phone.clearServerLines();
        buy("2");
        Phone.serverLine("BUY item=" + seed.id + " count=2 option=1");
    }

    @Test
    public void aProductCellOfTheSellTabStartsUsingTheProductAndStopsAgain() throws Exception {
        openShop(1);
        int cell = first(1, ItemSlotMenu.class);
        Product product = (Product) Catalog.products.elementAt(0);
        select(cell);
        assertEquals(product.name + ": " + TextResources.offText, Ui.lines().elementAt(0));
        Phone.clearServerLines();
        Phone.press(Phone.FIRE);
        Phone.serverLine("USE item=" + product.id + " mode=");
        assertEquals(1, product.state);
        // The second FIRE stops use without another USE request.
        Phone.press(Phone.FIRE);
        assertEquals(0, product.state);
        assertEquals(1, Ui.sent("USE").size());
    }
}
