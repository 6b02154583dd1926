package unnamed;

class ThreadAction implements Action
{
    private GameCanvas owner;
    private Page item;
    
    ThreadAction(final GameCanvas owner, final Page item) {
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public final void execute() {
        GameCanvas.changePage(this.owner, this.item);
    }
    
    ThreadAction() {
    }
    
    /**
     * Sleeps millis milliseconds; an interrupt ends the sleep early and is ignored.
     */
    public static void sleep(final int millis) {
        try {
            Thread.sleep(millis);
        }
        catch (InterruptedException ex) {}
    }
}
