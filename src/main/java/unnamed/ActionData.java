package unnamed;

/**
 * Where a link leads: a scene id (-1 for none), else a URL, else an application name and code.
 */
public final class ActionData {
    /**
     * -1 means no scene, and then url and name are checked.
     */
    public int sceneId = -1;
    public String url;
    public String name;
    public String code;
}
