package app.menu;

/**
 * A value the callers' state machines branch on.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static int level() {
        return 0;
    }
}
