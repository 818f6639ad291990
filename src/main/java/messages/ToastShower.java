package messages;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts for the login screens. level() is an opaque constant read by a guard in
 * front of the login call: it is 0, so the call runs.
 */
public final class ToastShower {
    private ToastShower() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static int level() {
        return 0;
    }
}
