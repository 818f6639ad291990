package setter;

import android.widget.TextView;

/**
 * Texts of the legacy screens; set is a Kotlin-style null check.
 */
public final class TextSetter {
    private TextSetter() {
    }

    /** Throws when value is null, like a Kotlin null check; name is the (hidden) expression. */
    public static void set(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
