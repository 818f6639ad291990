/*
 * Wraps the "data" shared preferences in one lazily created instance with typed getters and
 * setters. The first getInstance call builds it from the application context, so that context must
 * exist before any setting is used. Each put writes a single key through apply, so a later get
 * sees the value at once while the disk write finishes in the background.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import com.Belnofen.WoodenLetter.WoodApplication;

/** The app's simple settings, kept in the "data" shared preferences. */
public final class AppConfig {
    private static AppConfig instance;
    private final SharedPreferences prefs;

    private AppConfig(Context context) {
        prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads that make the first call together cannot create two instances.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig(WoodApplication.Companion.getAppContext());
        }
        return instance;
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
