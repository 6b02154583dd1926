/*
 * Static string tables for labels, messages, menu entries and image file names that other classes
 * in the package read. Only errorText is public.
 */
package unnamed;

public final class TextResources {

	/**
	 * Phone keypad letters by digit: index 2 is "2abc" and index 9 is "9wxyz". Indexes 10 and 11
	 * hold "0".
	 */
	static String[] keypadLetters = {"0", "1", "2abc", "3def", "4ghi", "5jkl", "6mno", "7pqrs", "8tuv", "9wxyz", "0", "0"};

	/**
	 * Entries can contain an embedded line break.
	 */
	static String[] chatGreetings = new String[]{"D\u1eady s\u1edbm th\u1ebf ?","Ch\u00fac bu\u1ed5i s\u00e1ng t\u1ed1t l\u00e0nh","Tr\u01b0a r\u00f9i k\u00eca","Avatar Mod World\nsample-mod.example","Kh\u00f4ng h\u1ecdc b\u00e0i \u00e0 =.=","Kh\u00f4ng ng\u1ee7 \u00e0?"};
	static String gameTitle = "Avatar World Online By SampleModder";
	static String okLabel = "OK";
	static String backQuestion = "\u0110\u1ebfn trang ch\u1ee7?";
	static String updatePrefix = "c\u1eadp nh\u1eadp ";
	/**
	 * These fields have no initializer, so each stays null until another class assigns it.
	 */
	static String spareOne, spareTwo, spareThree, spareFour, spareFive, spareSix, spareSeven, spareEight, spareNine, spareTen, spareEleven, spareTwelve, spareThirteen, spareFourteen, spareFifteen, spareSixteen, spareSeventeen, spareEighteen, spareNineteen, spareTwenty, spareTwentyOne, spareTwentyTwo, spareTwentyThree, spareTwentyFour, spareTwentyFive, spareTwentySix, spareTwentySeven;
	static String aboutText = "Avatar World Online\nAuto Fram\nCode By: SampleCoder\nMod By : SampleModder\nTrang ch\u1ee7 : http://sample-mod.example\nCh\u00fac c\u00e1c b\u1ea1n ch\u01a1i game vui v\u1ebb.";
	static String harvestingText = "\u0110ang thu ho\u1ea1ch";
	static String nothingHereText = "Kh\u00f4ng c\u00f3 g\u00ec c\u1ea3";
	static String headingToText = "\u0110ang t\u01b0\u1edbi";
	static String wateredText = "\u0110\u00e3 t\u01b0\u1edbi n\u01b0\u1edbc";
	static String setContentText = "\u0110\u1eb7t n\u1ed9i dung";
	static String onText = "B\u1eadt";
	static String offText = "T\u1eaft";
	static String guideText = "H\u01b0\u1edbng d\u1eabn";
	static String autoChatTitle = "AutoChat";
	static String autoChatDescription = "C\u00e1c l\u1eddi chat \u0111\u01b0\u1ee3c \u0111\u1eb7t tr\u00ean c\u00e1c d\u00f2ng kh\u00e1c nhau.";
	static String autoChatMenuTitle = "AutoChat Menu";
	static String autoKissLabel = "AuTo Kiss";
	static String autoKissOnText = "\u0110\u00e3 b\u1eadt Auto Kiss";
	static String autoKissOffText = "\u0110\u00e3 t\u1eaft Auto Kiss";
	/**
	 * Starts with a space and ends with a line break, so it can be appended straight after another
	 * value.
	 */
	public static String errorText = " l\u1ed7i\n";
	static String autoChatLabel = "AutoChat";
	/**
	 * Holds the same text as okLabel.
	 */
	static String confirmLabel = "OK";
	static String cancelText = "H\u1ee7y";
	static String autoChatGuide = "H\u01b0\u1edbng d\u1eabn: M\u1ed7i l\u1eddi nh\u1eafn \u0111\u1ec3 \u1edf m\u1ed7i d\u00f2ng.";
	static String autoChatStartedText = "\u0110\u00e3 kh\u1edfi \u0111\u1ed9ng autochat";
	static String autoChatStoppedText = "\u0110\u00e3 d\u1eebng autochat";
	static String granaryEmptyText = "Kho \u0111\u00e3 h\u1ebft gi\u1ed1ng.";
	static String sowingText = "\u0110ang gieo h\u1ea1t ...";
	static String outOfSeedsText = "H\u1ebft gi\u1ed1ng r\u1ed3i!\nMua th\u00eam \u0111i!";
	static String sowingDoneText = "\u0110\u00e3 gieo h\u1ea1t xong";
	static String noWorkText = "Kh\u00f4ng c\u00f3 vi\u1ec7c \u0111\u1ec3 l\u00e0m";
	static String healedText = "Ch\u1eefa xong";
	/**
	 * noThingToDoText and noActionText hold the same text, and so do fedText and fedDoneText, and
	 * autoChatTitle and autoChatLabel.
	 */
	static String noThingToDoText = "Kh\u00f4ng c\u00f3 g\u00ec \u0111\u1ec3 l\u00e0m";
	static String pesticideDoneText = "B\u01a1m thu\u1ed1c xong";
	static String noActionText = "Kh\u00f4ng c\u00f3 g\u00ec \u0111\u1ec3 l\u00e0m";
	static String versionText = "phi\u00ean b\u1ea3n.";
	static String sellingText = "\u0110ang b\u00e1n";
	static String tooYoungText = "C\u00f2n non";
	static String bloodDoneText = "B\u01a1m m\u00e1u \u0111i \u0111\u00e3";
	static String byeText = "Bye bye T.T";
	/**
	 * soldPrefix ends and conSuffix begins with a space, so a count can go between them with no
	 * extra spacing. updatePrefix and pleasePrefix also end with a space.
	 */
	static String soldPrefix = "\u0110\u00e3 b\u00e1n ";
	static String conSuffix = " con";
	static String nothingToSellText = "Kh\u00f4ng c\u00f3 g\u00ec \u0111\u1ec3 b\u00e1n";
	static String pleasePrefix = "H\u00e3y ";
	static String noFeedText = "Kh\u00f4ng cho \u0103n\nT\u1ea5t c\u1ea3 \u0111\u1ec1u kh\u00f4ng \u0111\u00f3i";
	static String fedText = "Cho \u0103n xong";
	static String noteLabel = "Ch\u00fa \u00fd:";
	static String fedDoneText = "Cho \u0103n xong";
	static String itemsRemainText = "V\u1eadt ph\u1ea9m c\u00f2n nhi\u1ec1u\nkh\u00f4ng c\u1ea7n mua";

	/**
	 * Menu labels are held in display order. Some entries here and in the tables below are single
	 * letters, kept as they stand.
	 */
	static String[] mainMenuItems = {"d", "N\u00f4ng tr\u1ea1i", "V\u1eadt nu\u00f4i", "Mua Full VP", "C\u1eeda h\u00e0ng", "Scoure Version", "\u0110\u0103ng xu\u1ea5t", "Chuy\u1ec3n NV", "Ch\u0103m s\u00f3c"};

	static String[] secondaryMenuItems = {"V.i.P", "C\u1eeda h\u00e0ng", "Th\u00f4ng tin", "\u0110\u0103ng xu\u1ea5t"};

	static String[] actionMenuItems = {"Xem gi\u1edd", "Auto Chat", "Auto Kiss", "Nhi\u1ec7m v\u1ee5", "g", "q", "c", "p", "Sao ch\u00e9p", "Mua di\u00eam"};

	static String[] itemMenuItems = {"x", "Th\u1ee9c \u0103n 1", "Th\u1ee9c \u0103n 2", "l", "Quay s\u1ed1", "Pet shop", "f", "j"};

	static String[] farmActionItems = {"T\u01b0\u1edbi n\u01b0\u1edbc", "Di\u1ec7t c\u1ecf, s\u00e2u", "B\u00f3n ph\u00e2n", "Thu ho\u1ea1ch", "Gieo h\u1ea1t", "Cho \u0103n", "Ch\u1eefa b\u1ec7nh", "Thu\u1ed1c b\u1ed5", "B\u00e1n", "Time s\u1ed1ng"};

	/**
	 * Image file names, looked up by index, so their order must not change.
	 */
	static String[] imageFileNames = {"sau_co.png", "phan.png", "cart.png", "tree.png", "thucan.png", "vac.png", "thuocbo.png", "money.png", "lon.png", "ga.png", "vit.png", "ca.png", "dongho.png"};

	static String[] sellMenuItems = {"B\u00e1n l\u1ee3n", "B\u00e1n g\u00e0", "B\u00e1n v\u1ecbt", "B\u00e1n c\u00e1", "B\u00e1n All"};

	/**
	 * unusedListA, unusedListB and unusedListC have no initializer and stay null until assigned.
	 */
	static String[] unusedListA;
	
	static String[] unusedListB;
	
	static String[] unusedListC;

	/**
	 * The fifth entry ends and the sixth begins with a space, to wrap a count.
	 */
	static String[] purchaseStatusTexts = {"S\u1ed1 l\u1ea7n mua", "S\u1ed1 l\u1ea7n mua kh\u00f4ng \u0111\u00fang >.<", "\u0110ang mua...", "cho", "\u0110\u00e3 mua ", " l\u1ea7n"};

	static String[] shopMessages = {"H\u1ebft v\u1eadt ph\u1ea9m.", "Mua Full VP", "V\u00e0o C\u1eeda H\u00e0ng"};

	static String[] npcMenuItems = {"Danh.S NPC", "Th\u00eam NPC"};

}
