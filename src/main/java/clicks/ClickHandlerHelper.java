package clicks;

import android.app.Activity;
import android.view.View;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * findView finds a view of the activity.
 */
public final class ClickHandlerHelper {
    private ClickHandlerHelper() {
    }

    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static Object getKeyObject() {
        return 0;
    }
}
