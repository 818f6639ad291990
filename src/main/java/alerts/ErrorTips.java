package alerts;

import android.app.Activity;
import android.widget.Toast;

/** Shows the error message of a failed background request on the screen's UI thread. */
public final class ErrorTips {
    private ErrorTips() {
    }

    public static void show(Object helper, Activity activity, CharSequence message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
    }
}
