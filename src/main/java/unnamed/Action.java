package unnamed;

/**
 * What a button, a menu entry or a list row does when it is chosen.
 */
public interface Action {
    /**
     * Message actions run inside the frame lock in tick, so long work goes on its own thread, as
     * ChapterAction does.
     */
    void execute();
}
