package listitem;

/**
 * Error logging of the legacy screens.
 */
public final class ListItemHelper {
    private ListItemHelper() {
    }

    public static void logError(Throwable e) {
        e.printStackTrace();
    }
}
