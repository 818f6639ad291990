/*
 * SharedPreferences listener that holds no state and forwards every change, with its preferences
 * object and key, to AccountSession.onPrefChanged.
 */
package com.Belnofen.WoodenLetter.daily;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public PreferenceChangeListener() {
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        AccountSession.onPrefChanged(sharedPreferences, str);
    }
}
