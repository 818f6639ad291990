package lookup;

import android.text.Editable;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class EditTextReader {
    private EditTextReader() {
    }

    public static Editable textOf(EditText view) {
        return view.getText();
    }

    public static Editable getText(EditText view) {
        return view.getText();
    }

    /** Shows the built dialog and returns it. */
    public static AlertDialog show(AlertDialog.Builder builder) {
        return builder.show();
    }

    public static int level() {
        return 0;
    }

    public static Object readerValue() {
        return 0;
    }
}
