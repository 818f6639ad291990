package content;

import android.content.Context;
import android.content.Intent;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class ContentHelper {
    private ContentHelper() {
    }

    public static Intent setClass(Intent intent, Context context, Class<?> target) {
        return intent.setClass(context, target);
    }

    public static String text(String text) {
        return text;
    }

    public static Object seed() {
        return 0;
    }

    public static Object contentValue() {
        return 0;
    }

    public static Object getContentId() {
        return 0;
    }

    public static int guardValue() {
        return 0;
    }
}
