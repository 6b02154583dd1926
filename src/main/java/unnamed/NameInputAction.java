/*
 * Opens a native TextBox preloaded with TipRotator.tipText. On OK the edited text is stored
 * through TipRotator.setTipText. Either command then returns the display to Game.canvas. The box
 * is built in the constructor, so it shows the tip text as it was at construction.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

import main.Game;
import main.GameMidlet;

/**
 * Edits the tip text in a native TextBox of up to 1024 characters with any input.
 */
final class NameInputAction implements Action, CommandListener {
    private TextBox nameBox;
    private Command okCommand;
    private Command cancelCommand;

    public NameInputAction() {
        nameBox = new TextBox(TextResources.autoChatTitle, TipRotator.tipText, 1024, TextField.ANY);
        okCommand = new Command(TextResources.okLabel, Command.OK, 1);
        cancelCommand = new Command(TextResources.cancelText, Command.BACK, 1);
        nameBox.addCommand(okCommand);
        nameBox.addCommand(cancelCommand);
        nameBox.setTicker(new Ticker(TextResources.autoChatDescription));
        nameBox.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Any command other than OK, including cancel, drops the edits.
        if (command == okCommand) {
            TipRotator.setTipText(nameBox.getString());
        }
        Display.getDisplay(GameMidlet.midlet).setCurrent(Game.canvas);
    }

    public final void execute() {
        Display.getDisplay(GameMidlet.midlet).setCurrent(nameBox);
    }
}
