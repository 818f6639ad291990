package app.helpers;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/** Sets texts of the app's dialogs from string resources. */
public final class CompatHelper {
    private CompatHelper() {
    }

    public static void setTitle(Dialog dialog, int titleRes) {
        dialog.setTitle(titleRes);
    }

    /** Sets the dialog's message: an alert dialog's message, or the text of its message view. */
    public static void setTextRes(Dialog dialog, int textRes) {
        CharSequence text = dialog.getContext().getText(textRes);
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(text);
            return;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) message.setText(text);
    }
}
