package cn.lanrofen.view;

/**
 * A value that the callers mix into their view ids and keys; it leaves them unchanged.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static Object key() {
        return 0;
    }
}
