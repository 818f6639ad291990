package d9;

/** The host that a dialog fragment of the account screen is shown with: the screen itself. */
public final class ActivityHostHelper {
    private ActivityHostHelper() {
    }

    public static Object getHost(Object activity) {
        return activity;
    }
}
