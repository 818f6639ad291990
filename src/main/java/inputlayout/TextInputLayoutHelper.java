package inputlayout;

import android.view.View;
import android.view.ViewParent;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.Unit;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class TextInputLayoutHelper {
    private TextInputLayoutHelper() {
    }

    /** The TextInputLayout that holds the field, or null when it has none. */
    public static TextInputLayout layoutOf(View field) {
        for (ViewParent parent = field.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    /** Kotlin's Unit, the result of the screens' coroutines and lambdas. */
    public static Unit unit() {
        return Unit.INSTANCE;
    }

    public static Unit getUnit() {
        return Unit.INSTANCE;
    }

    public static Unit result() {
        return Unit.INSTANCE;
    }

    public static String text(String text) {
        return text;
    }

    public static String stringValue(String text) {
        return text;
    }

    public static int level() {
        return -1;
    }

    public static int checkFlag() {
        return 0;
    }

    public static Object seed() {
        return 0;
    }

    public static Object hintKey() {
        return 0;
    }
}
