/*
 * Fetches a string resource by id, filling its format placeholders with formatArgs.
 */
package kotlinx.coroutines.scheduling;

import android.content.Context;

public final class FormattedStrings {
    private FormattedStrings() {
    }

    public static String getString(Context context, int resId, Object[] formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
