package uiutils;

import android.content.Context;
import android.widget.Toast;

/** Messages of the account screens. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Shows the string resource as a short toast. */
    public static void showMessage(Object context, int resId) {
        Toast.makeText((Context) context, resId, Toast.LENGTH_SHORT).show();
    }
}
