/*
 * Shows the decisions settings screen by inflating its preference hierarchy from an XML resource.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.Belnofen.WoodenLetter.R;

public final class DecisionsPreferencesFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // A null rootKey shows the root screen; otherwise the nested screen with that key is
        // shown.
        setPreferencesFromResource(R.xml.fragment_decisions_settings, rootKey);
    }
}
