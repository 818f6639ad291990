package va;

import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder;

/** Sets the message of an alert dialog from a string resource. */
public final class DialogTextHelper {
    private DialogTextHelper() {
    }

    public static void setText(AppDialogBuilder dialog, int messageRes) {
        dialog.setMessage(messageRes);
    }
}
