package unnamed;

/**
 * An animal of the farm as the server sends it; npc is the pet that shows it in the pen and x, y
 * follow it.
 */
public final class Entry {
    public int index;
    public int type;
    public int kind;
    /**
     * Three days or more counts as grown: only such entries are sold, and their pet shows growth
     * stage 2.
     */
    public int daysOld;
    public int x;
    public int y;
    public boolean hungry;
    /** 0 the first ailment (healed by 121), 1 the second (healed by 120). */
    public boolean[] ailments = new boolean[2];
    public TextBubble bubble;
    public WanderingNpc npc;
}
