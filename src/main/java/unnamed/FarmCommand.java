package unnamed;

final class FarmCommand implements Action {
    private int commandId;

    public FarmCommand(int commandId) {
        this.commandId = commandId;
    }

    public final void run() {
        switch (this.commandId) {
            case 17:
                SaveStore.get().sync();
            default:
                return;
            case 19:
                SaveStore store = SaveStore.get();
                store.sendCommand((byte) 98);
                store.flush();
        }
    }
}
