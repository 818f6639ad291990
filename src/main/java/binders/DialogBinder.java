package binders;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.app.dialog.CommonDialog;

/** Gives a dialog its cancel button with the given listener (null only closes it). */
public final class DialogBinder {
    private DialogBinder() {
    }

    public static void bind(CommonDialog dialog, Object listener) {
        dialog.setNegativeAction(android.R.string.cancel, (DialogInterface.OnClickListener) listener);
    }
}
