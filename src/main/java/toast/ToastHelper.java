package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from a string resource or a message; a null message shows nothing.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence message) {
        if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
