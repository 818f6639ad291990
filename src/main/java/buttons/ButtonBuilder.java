package buttons;

import android.widget.Button;
import androidx.appcompat.app.AlertDialog;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 * The screens' strings stay encoded: the decode members decode nothing and return null.
 */
public final class ButtonBuilder {
    private ButtonBuilder() {
    }

    public static Button getButton(AlertDialog dialog, int which) {
        return dialog.getButton(which);
    }

    public static Object token() {
        return 0;
    }

    public static String decodeMessage(short[] data, int a, int b, int c) {
        return null;
    }
}
