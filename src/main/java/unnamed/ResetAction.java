/*
 * Switches the owner canvas to mode 1, passing the canvas's default mode.
 */
package unnamed;

final class ResetAction implements Action
{
    private GameCanvas owner;
    
    ResetAction(final GameCanvas owner) {
        this.owner = owner;
    }
    
    @Override
    public final void execute() {
        GameCanvas.changeMode(this.owner, (byte)1, GameCanvas.defaultMode);
    }
}
