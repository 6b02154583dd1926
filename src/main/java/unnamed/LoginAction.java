package unnamed;

/**
 * Logs in with the user and password typed on the login screen.
 */
final class LoginAction implements Action {
    public final void execute() {
        Session session = Session.get();
        // Both fields are read when the action runs, not when it is built.
        SceneChanger.getInstance().change(session.usernameField.getText(), session.passwordField.getText(),
                Messages.menuTexts[3]);
    }
}
