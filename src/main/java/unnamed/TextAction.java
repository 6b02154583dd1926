package unnamed;

/**
 * A link: ActionHandler hands it to the phone, which opens it.
 */
final class TextAction implements Action {
    private final String link;

    TextAction(String link) {
        this.link = link;
    }

    public final void execute() {
        // A fresh ActionData holding only the link; other fields keep their defaults.
        ActionData data = new ActionData();
        data.url = this.link;
        new ActionHandler(data).execute();
    }
}
