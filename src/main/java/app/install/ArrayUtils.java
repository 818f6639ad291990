package app.install;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists from string arrays. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The strings of the array resource, as a new list. */
    public static List<String> getStringList(Context context, int arrayRes) {
        return toList(context.getResources().getStringArray(arrayRes));
    }

    public static List<String> toList(String[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
