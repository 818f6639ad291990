package app.dispatch;

import android.app.Activity;
import android.view.Window;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small helpers for the models' toString, hashCode and string building: each does the plain
 * step that its name says.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Appends the last value and the closing character, then returns the text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String finishToString(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    /** The key with the suffix appended, e.g. a form field's key and "_annualize". */
    public static String withSuffix(String key, String suffix) {
        return key + suffix;
    }

    /** Appends the two parts and returns the text, e.g. a name and its extension. */
    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String buildName(StringBuilder builder, String first, String second) {
        return appendToString(builder, first, second);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String joinWithSeparator(String first, char separator, String second) {
        return first + separator + second;
    }

    /** One step of a data-class hashCode: (partial + hash of value) * multiplier. */
    public static int mixHash(int partial, int multiplier, Object value) {
        return (partial + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combine(int partial, int multiplier, Object value) {
        return mixHash(partial, multiplier, value);
    }

    public static int combineHash(int partial, int multiplier, Object value) {
        return mixHash(partial, multiplier, value);
    }

    /** The squared length of a move: dy² plus the already squared dx. */
    public static float squaredDistance(float y, float downY, float dy, float dxSquared) {
        return dy * dy + dxSquared;
    }

    /** Whether the activity's window has the framework action bar. */
    public static boolean hasActionBar(Activity activity) {
        Window window = activity.getWindow();
        return window != null && window.hasFeature(Window.FEATURE_ACTION_BAR);
    }

    public static void close(Closeable closeable) throws IOException {
        closeable.close();
    }
}
