/*
 * Preference screen that fills its hierarchy from an XML preference resource, passing rootKey
 * through so a nested screen can be shown when one is requested.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(2132148224, rootKey);
    }
}
