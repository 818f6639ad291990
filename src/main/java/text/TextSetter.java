package text;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 * setText and checkResult are Kotlin-style null checks.
 */
public final class TextSetter {
    private TextSetter() {
    }

    /** Throws when value is null, like a Kotlin null check; name is the (hidden) expression. */
    public static void setText(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    /** Throws when value is null, like a Kotlin null check; name is the (hidden) expression. */
    public static void checkResult(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    /** Sets the item click listener of a quick adapter list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setItemClickListener(Object adapter, Object listener) {
        if (adapter instanceof BaseQuickAdapter && listener instanceof OnItemClickListener) {
            ((BaseQuickAdapter) adapter).setOnItemClickListener((OnItemClickListener) listener);
        }
    }

    public static String fillerText(String text) {
        return text;
    }

    public static int getTextSetterState() {
        return 0;
    }
}
