/*
 * Holds two shared indexes and a table of texts. The indexes track the account-list choice and the
 * position in record browsing. The texts are built from encoded code arrays when the class loads.
 */
package unnamed;

final class EncodedTexts {
    /**
     * Position of the next SaveData entry that NextRecordAction shows; it is reset to 0 after the
     * last entry.
     */
    public static int recordIndex;
    /**
     * The account last chosen in the list. ShowAccountListAction preselects it only while it is
     * below the account count.
     */
    public static int selectedIndex;
    public static String[] encodedStrings = new String[]{
            decode(new int[]{163, 7961, 147, 80, 155, 152, 7935, 149, 80, 164, 152, 7893, 160, 80, 152, 465, 158, 80, 97, 96, 85}),
            decode(new int[]{115, 291}),
            decode(new int[]{123, 152, 292, 158, 151, 80, 164, 152, 7923, 80, 166, 272, 159, 80, 158, 292, 158, 151, 80, 164, 162, 7889, 153, 80, 155, 152, 153, 80, 163, 7961, 147, 80, 155, 152, 7935, 149, 80, 164, 152, 7893, 160, 80, 152, 465, 158, 80, 97, 96, 85, 94, 114, 7889, 158, 80, 147, 291, 80, 157, 165, 7937, 158, 80, 157, 165, 145, 80, 164, 152, 7961, 147, 80, 307, 158, 80, 158, 151, 145, 169, 111}),
            decode(new int[]{166, 165, 153, 80, 166, 7915, 80, 164, 152, 7893, 160, 80, 152, 465, 158, 80, 98, 96}),
            decode(new int[]{94, 114, 7889, 158, 80, 147, 291, 80, 157, 165, 7937, 158, 80, 321, 7919, 158, 80, 155, 152, 165, 80, 307, 158, 80, 168, 153, 158, 80, 158, 151, 145, 169, 111}),
            decode(new int[]{125, 275, 80, 160, 153, 158, 80, 147, 152, 285, 158, 152, 80, 168, 273, 147}),
            decode(new int[]{320, 145, 158, 151, 80, 162, 298, 164}),
            decode(new int[]{121, 116, 106}),
            decode(new int[]{157, 275, 80, 160, 153, 158, 106})
    };

    // Each character is stored as its code plus 48
    private static String decode(int[] codes) {
        // Built one character per array entry, so the result is exactly as long as the array.
        String result = "";

        for(int i = 0; i < codes.length; ++i) {
            result = result + (char)(codes[i] - 48);
        }

        return result;
    }
}
