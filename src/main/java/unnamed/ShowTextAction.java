/*
 * Stores a title and message, and on execute starts a load that shows them.
 */
package unnamed;

final class ShowTextAction implements Action {

    public ShowTextAction(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public final void execute() {
        MenuBuilder.startLoad(title, message);
    }

    private String title;
    private String message;
}
