package display;

/** The host that a dialog fragment of the account screen is shown with: the screen itself. */
public final class ActivityTexts {
    private ActivityTexts() {
    }

    public static Object textOf(Object activity) {
        return activity;
    }
}
