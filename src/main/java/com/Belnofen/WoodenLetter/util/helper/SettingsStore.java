/*
 * Wraps the app's "data" SharedPreferences, the same file LauncherIconHelper reads, with typed
 * setters and a string list kept as a JSON array. Callers share one lazily created instance, and
 * every write goes through apply(), so the call returns without waiting for the disk write.
 */
package com.Belnofen.WoodenLetter.util.helper;

import app.log.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class SettingsStore {

    public static SettingsStore instance;

    public SettingsStore() {
        this.prefs = getDefaultPrefs();
    }

    public final SharedPreferences prefs;

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public static SharedPreferences getDefaultPrefs() {
        return AppUtils.getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public void addString(String key, String value) {
        // Read-modify-write of the whole list: duplicates are kept and the value is appended at
        // the end.
        List<String> list = getList(key, new ArrayList<>());
        list.add(value);
        putList(key, list);
    }

    public List<String> getList(String key, List<String> defValue) {
        try {
            // The default is serialized so that a missing key is decoded by the same path, giving
            // a fresh list equal to defValue rather than defValue itself.
            String def = new Gson().toJson(defValue);
            String json = prefs.getString(key, def);
            List<String> arr = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return arr;
        } catch (Exception e) {
            // Stored value is unreadable: reset it to an empty list
            putString(key, "[]");
            // On this path defValue is ignored and the caller gets an empty list.
            return new ArrayList<>();
        }
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(int i, String key) {
        // Arguments are value then key, the reverse of putString and putBoolean.
        prefs.edit().putInt(key, i).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putList(String key, List<String> list) {
        String json = new Gson().toJson(list);
        putString(key, json);
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public void putString2(String key, String value) {
        putString(key, value);
    }

    public void putBoolean2(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * The value comes before the key, like putInt.
     */
    public void putInt2(int value, String key) {
        putInt(value, key);
    }
}
