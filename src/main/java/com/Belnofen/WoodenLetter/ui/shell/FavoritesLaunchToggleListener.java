/*
 * Switch handler that saves the checked state under the shell_favorites_launch_page setting each
 * time it changes.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.widget.CompoundButton;

import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

public final class FavoritesLaunchToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        SettingsStore.getInstance().putBoolean2("shell_favorites_launch_page", isChecked);
    }
}
