package dialogs;

import android.content.DialogInterface;

/** Closes a dialog of the account screens. */
public final class DialogDismisser {
    private DialogDismisser() {
    }

    public static void dismiss(Object dialog) {
        if (dialog instanceof DialogInterface) {
            ((DialogInterface) dialog).dismiss();
        }
    }
}
