package unnamed;

import main.Game;

/**
 * What the player says and does towards the server: chat lines, purchases, plot commands, and the
 * alerts that come with them.
 */
public final class Alerts {
    /**
     * Made on first use; getInstance takes no lock.
     */
    private static Alerts instance;

    public static Alerts getInstance() {
        if (instance == null) {
            instance = new Alerts();
        }
        return instance;
    }

    /** Sends a chat line and shows it. */
    public void show(String text) {
        SaveStore.getInstance().chat(text);
        Game.pushMessage(text);
    }

    /** A numbered notice, with its argument unless that is -1. */
    public void show(int id, int arg) {
        // For id 5 the text ends in " 5", or in " 5 3" when arg is 3.
        Game.alert(TextResources.noteLabel + " " + id + (arg == -1 ? "" : " " + arg));
    }

    /** Buys count animals of the type id, for the selected one. */
    public void buy(int selectedId, int id, int count) {
        // The status line shows before the trade request is sent.
        Game.showStatus(Messages.buyTexts[1]);
        SaveStore.getInstance().trade(1, selectedId == id ? id : selectedId, count);
    }

    /** A plot command: the group, the plot and the action. */
    public void act(int group, int index, int action) {
        SaveStore.getInstance().sendAction(group, index, action);
    }
}
