package app.library;

import com.Belnofen.WoodenLetter.BaseActivity;

/**
 * Helpers of the account screens.
 */
public final class oooOOOO {
    private oooOOOO() {
    }

    /** A value the callers' state machines branch on; 0 keeps them on their main path. */
    public static int _0OoOooOo() {
        return 0;
    }

    /** Shows the activity's progress dialog with the given message while a request runs. */
    public static void _0o0ooO0(BaseActivity activity, int messageRes) {
        activity.showProgressBar(messageRes);
    }
}
