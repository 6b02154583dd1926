/*
 * Opens a native list of saved usernames, or shows an alert when none are saved. The list's three
 * commands carry priorities 0, 1 and 2. AccountListListener uses these priorities to choose login,
 * removal or going back.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;

import main.GameMidlet;

final class ShowAccountListAction implements Action {
    public final void execute() {
        if (AccountStore.getAccounts().isEmpty()) {
            main.Game.alert(Messages.accountTexts[4]);
        } else {
            List list = new List(Messages.accountTexts[5], List.IMPLICIT);
            Vector accounts = AccountStore.getAccounts();

            for (int i = 0; i < accounts.size(); ++i) {
                String username = ((String[]) accounts.elementAt(i))[0];
                list.append(username, null);
            }

            list.addCommand(new Command(Messages.accountTexts[6], Command.BACK, 2));
            list.addCommand(new Command(Messages.menuTexts[0], Command.SCREEN, 1));
            Command loginCommand = new Command(Messages.menuTexts[1], Command.OK, 0);
            list.addCommand(loginCommand);
            // Making login the select command lets choosing an item in this implicit list trigger
            // it directly.
            list.setSelectCommand(loginCommand);
            // After removals the remembered index can be past the end of the list, so it is
            // applied only while it is in range.
            if (EncodedTexts.selectedIndex < accounts.size()) {
                list.setSelectedIndex(EncodedTexts.selectedIndex, true);
            }
            list.setCommandListener(new AccountListListener());
            Display.getDisplay(GameMidlet.midlet).setCurrent(list);
        }
    }
}
