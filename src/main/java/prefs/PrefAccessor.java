/*
 * Reads and writes one typed value under a key in Android SharedPreferences.
 */
package prefs;

import android.content.SharedPreferences;

public interface PrefAccessor {
    Object read(SharedPreferences sharedPreferences, String str);

    void write(String str, Object obj, SharedPreferences.Editor editor);
}
