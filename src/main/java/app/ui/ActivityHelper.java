package app.ui;

import java.util.List;

/** Opaque check that obfuscated callers test or call, and the list lookup of the member screen's selection listener. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static int getSeed() {
        return 0;
    }

    /** The entry of items at the position that the adapter reports. */
    public static <T> T getListItem(List<T> items, int position) {
        return items.get(position);
    }
}
