package tips;

import android.app.Activity;
import android.widget.Toast;

/** Shows a success message of a background request on the screen's UI thread. */
public final class SuccessTips {
    private SuccessTips() {
    }

    public static void show(Object helper, Activity activity, CharSequence message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
