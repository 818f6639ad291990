package app.dispatch;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

import app.ui.ConfirmDialog;

/**
 * The app's alert dialog. Builders create it with a theme and fill it through the public
 * AlertDialog setters (title, message, buttons, view, icon).
 */
public class DialogCallback extends AlertDialog implements ConfirmDialog {

    public DialogCallback(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * A full resource id (package byte set) is used as it is; anything else, 0 among them, gives
     * the alertDialogTheme of the context's theme.
     */
    public static int resolveDialogTheme(Context context, int themeResId) {
        if (((themeResId >>> 24) & 0xff) >= 0x01) return themeResId;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }
}
