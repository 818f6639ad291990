package textfields;

import android.widget.TextView;

/**
 * Text of an input field.
 */
public final class TextFieldReader {
    private TextFieldReader() {
    }

    public static CharSequence textOf(TextView view) {
        return view.getText();
    }
}
