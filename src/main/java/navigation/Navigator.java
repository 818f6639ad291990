package navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Starts screens of the legacy account flow.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static String text(String text) {
        return text;
    }
}
