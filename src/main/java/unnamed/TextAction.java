package unnamed;

import main.GameMidlet;

/**
 * Hands a link to the phone, which opens it.
 */
final class TextAction implements Action {
    private final String link;

    TextAction(String link) {
        this.link = link;
    }

    public final void execute() {
        GameMidlet.openUrl(this.link);
    }
}
