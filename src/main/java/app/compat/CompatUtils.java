package app.compat;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/** Short messages of the account screens. */
public final class CompatUtils {
    private CompatUtils() {
    }

    public static void showText(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Sets the dialog's message: an alert dialog's message, or the text of its message view. */
    public static void setDialogText(Dialog dialog, CharSequence text) {
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(text);
            return;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) message.setText(text);
    }
}
