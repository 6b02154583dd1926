/*
 * Handles the commands of the saved-account list. Every command first returns the display to the
 * game canvas, and then the command's priority picks the action. Priority 0 logs in as the
 * selected account after tearing down the current player, board, caches and scene. Priority 1
 * deletes the selected account. Any other priority, such as the back command at 2, does nothing
 * more. These priorities match the commands built in ShowAccountListAction.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import main.GameMidlet;

final class AccountListListener implements CommandListener {
    public final void commandAction(Command command, Displayable displayable) {
        Display.getDisplay(GameMidlet.midlet).setCurrent(main.Game.canvas);
        String username;
        String password;
        switch (command.getPriority()) {
            case 0:
                // Switch to the selected account: reset the game state and log in again
                int selectedIndex = ((List) displayable).getSelectedIndex();
                String[] account = (String[]) AccountStore.getAccounts().elementAt(selectedIndex);
                // Remembered so that the list reopens on this entry the next time it is shown.
                EncodedTexts.selectedIndex = selectedIndex;
                username = account[0];
                password = account[1];
                main.Game.refresh();
                GameMidlet.screenId = 8;
                main.Game.scene.active = false;
                Cache.data = null;
                Layers.current = null;
                Cleaner.instance.clear();
                if (Dialog.getInstance().panel.current != null) {
                    Dialog.getInstance().panel.current.close();
                }

                Catalog.reset();
                if (GameMidlet.player.pending != null) {
                    GameMidlet.player.pending.removeAllElements();
                }

                SaveStore.getInstance().flush();
                Session.get().usernameField.setText(username);
                Session.get().passwordField.setText(password);
                Progress.active = false;
                Progress.step = 0;
                SaveData.entries = null;
                Grid.cells.removeAllElements();
                // New player and board objects replace the old ones, so state from the previous
                // account is not reused.
                GameMidlet.player = new PlayerState();
                GameMidlet.board = new Board();
                main.Game.stack.removeAllElements();
                Tasks.get().pending = null;
                Session.get().clear();
                main.Game.resetScene();
                // Hands the selected account's username and password to the scene change, together
                // with a menu text.
                SceneChanger.getInstance().change(username, password, Messages.menuTexts[3]);
                main.Game.alert(Messages.accountTexts[7]);
            // Case 0 ends here and falls through to this branch, which only breaks.
            default:
                break;
            case 1:
                try {
                    AccountStore.removeAccount(((List) displayable).getSelectedIndex());
                } catch (IOException e) {
                    main.Game.alert(TextResources.errorText.trim());
                    // When the save fails, only the error alert is shown and the removal message
                    // is skipped.
                    break;
                }

                main.Game.alert(Messages.menuTexts[2]);
        }

    }
}
