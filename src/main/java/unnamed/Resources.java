/*
 * Holds the fixed display strings for menus, shop tabs, info lines and the login screen, plus the
 * resource location.
 */
package unnamed;

/**
 * Labels of the soft buttons, the shop and its info lines, and where resources live.
 */
public final class Resources {
    /** Select and close, the two soft buttons of a menu list. */
    public static String selectText = "Ch\u1ecdn";
    /**
     * A second close label, kept apart from closeText below so a list's close button can read
     * differently from a plain back button.
     */
    public static String closeListText = "\u0110\u00f3ng";
    public static String closeText = "Tr\u1edf v\u1ec1";
    public static String selectHint = "5: Ch\u1ecdn";
    public static String menuLabel = "Menu";
    public static String gameLabel = "Game";
    public static String nextTabText = "Tab >";
    public static String productsTitle = "S\u1ea3n ph\u1ea9m";
    public static String tabProducts = "S\u1ea3n ph\u1ea9m";
    public static String tabSell = "B\u00e1n";
    public static String tabBuy = "Mua";
    public static String typeLabel10 = "C\u00e1 ";
    public static String typeLabel20 = "Gia c\u1ea7m ";
    public static String typeLabel40 = "Gia s\u00fac ";
    public static String typeLabel50 = "Th\u00fa ";
    public static String nameLabel = "T\u00ean: ";
    public static String statusLabel = "T\u00ecnh tr\u1ea1ng: ";
    /**
     * An array with one entry, read by index like the other label arrays.
     */
    public static String[] ageLabels = {"Tu\u1ed5i: "};
    /**
     * Count and price labels already end in ": ", so callers append the value directly, as in the
     * product cells.
     */
    public static String countLabel = "S\u1ed1 l\u01b0\u1ee3ng: ";
    public static String priceLabel = "Gi\u00e1: ";
    public static String cropLabel = "Thu: ";
    public static String costLabel = "Gi\u00e1: ";
    /**
     * Appended after Game.formatPrice in the price line, with its leading space.
     */
    public static String unitSuffix = " xu";
    public static String buyTag = "mua";
    public static String newline = "\n";
    public static String penLabel = "Chu\u1ed3ng ";
    public static String farmLabel = "N\u00f4ng tr\u1ea1i: ";
    public static String friendLabel = "B\u1ea1n: ";
    public static String[] friendLabels = {"H\u00e0ng x\u00f3m"};
    public static String timeUpText = "H\u1ebft gi\u1edd";
    public static String moneyLabel = "Ti\u1ec1n: ";
    /**
     * Entry 0 is drawn above the user field and entry 1 above the password field of the login
     * screen.
     */
    public static String loginLabels[] = {"T\u00e0i kho\u1ea3n", "M\u1eadt kh\u1ea9u"};
    public static String effectImages = "effects.pak";

    /**
     * Always the root path; nothing here reads it from settings.
     */
    public static String getBasePath() {
        return "/";
    }
}
