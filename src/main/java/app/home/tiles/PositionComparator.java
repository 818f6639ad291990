/*
 * Orders objects for sorting, with the rule fixed by mode at construction.
 */
package app.home.tiles;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * Comparator for JSONObject by its position field, or for SearchResult by descending score.
 *
 * 根据 position 字段进行比较排序
 */
public final class PositionComparator implements Comparator {

    public final int mode;

    public PositionComparator(int n) {
        this.mode = n;
    }

    @Override
    public final int compare(Object object, Object object1) {
        try {
            // Mode 0 sorts ascending by the int position field. For example, positions 2 and 5
            // give -1, so the first object comes first. A missing or non-int field throws
            // JSONException, which is rethrown unchecked.
            switch (this.mode) {
                case 0: {
                    return Integer.valueOf(
                        (((JSONObject) object)).getInt("position")
                    ).compareTo(
                        (((JSONObject) object1)).getInt("position")
                    );
                }

                // 反向排序，高分在前
                case 1: {
                    return Integer.valueOf(
                        (((SearchResult) object1)).getScore()
                    ).compareTo(
                        (((SearchResult) object)).getScore()
                    );
                }

                // The arguments are swapped so higher scores sort first. For scores 80 and 90, the
                // code compares 90 against 80 and gets 1, so the 90 entry comes first. Any mode
                // other than 0 or 1 behaves like mode 1.
                default: {
                    return Integer.valueOf(
                        (((SearchResult) object1)).getScore()
                    ).compareTo(
                        (((SearchResult) object)).getScore()
                    );
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
