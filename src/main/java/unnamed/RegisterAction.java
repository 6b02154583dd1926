/*
 * Adds a new saved account from the session's username and password fields. It first checks that
 * neither field is empty and that the name is not already stored. Each outcome shows its own
 * alert.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

final class RegisterAction implements Action {
    /**
     * These fields are static, so building a new instance replaces the values that every
     * instance's execute reads.
     */
    private static String password;
    private static String username;

    RegisterAction(Session session) {
        password = session.passwordField.getText();
        // The name is lowercased here, so the duplicate check compares the lowercased name with
        // the stored names exactly.
        username = session.usernameField.getText().toLowerCase();
    }

    public final void execute() {
        if (username.equals("")) {
            main.Game.alert(Messages.accountTexts[0]);
        } else if (password.equals("")) {
            main.Game.alert(Messages.accountTexts[1]);
        } else {
            Vector accounts = AccountStore.getAccounts();

            for (int i = 0; i < accounts.size(); ++i) {
                String existing = ((String[]) accounts.elementAt(i))[0];
                if (username.equals(existing)) {
                    main.Game.alert(Messages.accountTexts[2]);
                    return;
                }
            }

            try {
                AccountStore.addAccount(username, password);
            } catch (IOException e) {
                main.Game.alert(TextResources.errorText.trim());
                return;
            }

            main.Game.alert(Messages.accountTexts[3]);
        }
    }
}
