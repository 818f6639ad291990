package app.binding;

import android.widget.TextView;

/** Views of an editor form: the caption above its fields. */
public class EditorFormBinding {
    public final TextView captionText;

    public EditorFormBinding(TextView captionText) {
        this.captionText = captionText;
    }
}
