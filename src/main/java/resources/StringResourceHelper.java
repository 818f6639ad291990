/*
 * Looks up a string resource by its id through the given context.
 */
package resources;

import android.content.Context;

/**
 * String resources.
 */
public final class StringResourceHelper {
    private StringResourceHelper() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
