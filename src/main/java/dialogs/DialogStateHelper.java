package dialogs;

import android.app.Dialog;
import kotlin.Result;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class DialogStateHelper {
    private DialogStateHelper() {
    }

    /** The exception of a failed coroutine result, or null when it succeeded. */
    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable failureOf(Object result) {
        return exceptionOf(result);
    }

    public static void show(Dialog dialog) {
        dialog.show();
    }

    public static String fillerText(String text) {
        return text;
    }

    public static Object stateValue() {
        return 0;
    }

    public static Object token() {
        return 0;
    }
}
