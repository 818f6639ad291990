/*
 * Writes each checked-state change of a compound button as a boolean under the fixed key in the
 * activity's preferences.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sudoku;

import android.widget.CompoundButton;

/** Stores the switch state under the given preference key. */
public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {

    public PreferenceToggleListener(SudokuActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = SudokuActivity.STATIC_TOKEN;
        // apply updates the in-memory values at once and writes them to disk in the background.
        activity.getPrefs().edit().putBoolean(this.key, isChecked).apply();
    }

    public final SudokuActivity activity;

    public final String key;
}
