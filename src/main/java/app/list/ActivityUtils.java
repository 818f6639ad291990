package app.list;

/**
 * Steps that the callers' state machines take on their way; they have no effect.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void activityTick() {
    }

    public static void refresh() {
    }
}
