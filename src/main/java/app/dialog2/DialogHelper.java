package app.dialog2;

import com.Belnofen.WoodenLetter.app.dialog.ListDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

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

    public static void setOnItemClick(ListDialog dialog, OnItemClickListener listener) {
        dialog.setOnItemClickListener(listener);
    }
}
