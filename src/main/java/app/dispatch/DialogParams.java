package app.dispatch;

import android.content.Context;

/**
 * What a dialog builder collects before it creates the dialog: the themed context, title, message
 * and icon resource (0 for none).
 */
public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public int iconId;

    public DialogParams(Context context) {
        this.context = context;
    }
}
