package r2;

import android.content.Context;
import android.widget.Toast;

/** Shows a string resource as a short toast. */
public final class ToastShower {
    private ToastShower() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
