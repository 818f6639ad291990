package items;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class ListItemHelper {
    private ListItemHelper() {
    }

    public static void report(Throwable e) {
        e.printStackTrace();
    }

    /** Sets the item click listener of a quick adapter list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setListener(Object adapter, Object listener) {
        if (adapter instanceof BaseQuickAdapter && listener instanceof OnItemClickListener) {
            ((BaseQuickAdapter) adapter).setOnItemClickListener((OnItemClickListener) listener);
        }
    }

    public static Object instance() {
        return 0;
    }
}
