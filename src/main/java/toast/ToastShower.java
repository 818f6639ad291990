package toast;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONArray;

/**
 * Shows short toasts for the account screens. state() is an opaque constant for the guards around
 * the unused filler branches: it is negative, so they never run.
 */
public final class ToastShower {
    private ToastShower() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static int state() {
        return -1;
    }

    /** Number of entries of the array, 0 for null. */
    public static int length(JSONArray array) {
        return array == null ? 0 : array.length();
    }
}
