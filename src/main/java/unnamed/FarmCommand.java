/*
 * Runs a farm command by id. Id 17 syncs the save store, id 19 sends command byte 98 and then
 * flushes, and any other id does nothing.
 */
package unnamed;

final class FarmCommand implements Action {
    private int commandId;

    public FarmCommand(int commandId) {
        this.commandId = commandId;
    }

    public final void execute() {
        switch (this.commandId) {
            case 17:
                SaveStore.getInstance().sync();
            default:
                return;
            case 19:
                SaveStore store = SaveStore.getInstance();
                store.sendCommand((byte) 98);
                store.flush();
        }
    }
}
