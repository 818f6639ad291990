/*
 * Saves a screen-time display switch to SettingsStore, then updates the activity's current
 * fragment to match.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime;

import android.widget.CompoundButton;

import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

public final class ScreenTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final ScreenTimeActivity activity;

    public ScreenTimeSwitchListener(ScreenTimeActivity screenTimeActivity, int i) {
        this.mode = i;
        this.activity = screenTimeActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        ScreenTimeActivity screenTimeActivity = this.activity;
        // Mode 0 stores the checked state under "twelve_clock_style" and refreshes the slogan. Any
        // other mode stores it under "no_display_second" and sets the seconds visibility.
        switch (i) {
            case 0:

                int i2 = ScreenTimeActivity.DEFAULT_CLOCK_STYLE;
                // The setting is written before the fragment is updated, so the value stays stored
                // even if getCurrentFragment or the update call throws.
                SettingsStore.getInstance().putBoolean2("twelve_clock_style", z);
                screenTimeActivity.getCurrentFragment().updateSlogan(z);
                return;
            default:
                int i3 = ScreenTimeActivity.DEFAULT_CLOCK_STYLE;
                SettingsStore.getInstance().putBoolean2("no_display_second", z);
                screenTimeActivity.getCurrentFragment().updateSecondVisibility(z);
                return;
        }
    }
}
