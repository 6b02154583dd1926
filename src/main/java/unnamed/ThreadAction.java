package unnamed;

class ThreadAction implements Action
{
    private GameCanvas owner;
    private Page page;
    
    ThreadAction(final GameCanvas owner, final Page page) {
        this.owner = owner;
        this.page = page;
    }
    
    @Override
    public final void execute() {
        GameCanvas.changePage(this.owner, this.page);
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
