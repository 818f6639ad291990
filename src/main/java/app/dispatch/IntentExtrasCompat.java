package app.dispatch;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.RequiresApi;

/** Typed reads of intent extras, API 33 and later. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
public final class IntentExtrasCompat {
    /** The extra in which the launcher hands a widget's bounds on screen to its settings page. */
    public static final String EXTRA_SCREEN_BOUND = "miuiWidgetScreenBound";

    private IntentExtrasCompat() {
    }

    public static Rect getScreenBound(Intent intent) {
        return intent.getParcelableExtra(EXTRA_SCREEN_BOUND, Rect.class);
    }

    public static Rect getWidgetScreenBound(Intent intent) {
        return getScreenBound(intent);
    }
}
