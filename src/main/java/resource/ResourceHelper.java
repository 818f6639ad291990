package resource;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts and string lengths of the legacy screens.
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /** Length of the text, 0 for null. */
    public static int length(CharSequence text) {
        return text == null ? 0 : text.length();
    }
}
