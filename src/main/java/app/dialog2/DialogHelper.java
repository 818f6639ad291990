package app.dialog2;

import com.Belnofen.WoodenLetter.app.dialog.ListDialog;

import app.ui.listener.d_2;

/**
 * Helpers of the account listener: the page opener of the fragment host (no object is needed, the
 * pages are opened by DialogBridgeUtils) and the item click of a list dialog.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static Object getGeneralCallback() {
        return null;
    }

    public static Object getLauncher() {
        return null;
    }

    public static void setOnItemClick(ListDialog dialog, d_2 listener) {
        dialog.setOnItemClickListener(listener);
    }
}
