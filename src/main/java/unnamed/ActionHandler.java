/*
 * Runs one of three outcomes for a button press, by priority: a sceneId other than -1 opens that
 * scene and resets the screen. Otherwise a non-empty url is opened. Otherwise name and code are
 * passed to GameMidlet.launch.
 */
package unnamed;

import main.Game;
import main.GameMidlet;

final class ActionHandler implements Action
{
    private final ActionData actionData;
    
    ActionHandler(ActionData actionData) {
        this.actionData = actionData;
    }
    
    @Override
    public final void execute() {
        if (this.actionData.sceneId != -1) {
            SceneChanger.getInstance().openScene(this.actionData.sceneId);
            Game.resetScreen();
            return;
        }
        if (this.actionData.url != null && !this.actionData.url.equals("")) {
            GameMidlet.openUrl(this.actionData.url);
            return;
        }
        GameMidlet.launch(this.actionData.name, this.actionData.code);
    }
}
