/*
 * Acts on the two buttons of the dialog the settings screen opens when the splash-ad switch is
 * turned on: confirm keeps the switch on and shows a toast, cancel stores false for
 * splash_ad_disable and turns the switch back off.
 */
package app.language;

import app.dispatch.DialogCallback;

import android.view.View;

import androidx.preference.SwitchPreferenceCompat;

import com.Belnofen.WoodenLetter.R;

import app.error.CommonUtils;

/** Handles the confirm (kind 0) and cancel (kind 1) buttons of the "disable splash ad" dialog. */
public final class AdDisableClickListener implements View.OnClickListener {

  public final int kind;
  public final DialogCallback dialog;
  public final SettingsFragment fragment;
  public final SwitchPreferenceCompat switchPref;

  /**
   * Argument order alone picks the behaviour: dialog before switch builds the confirm listener.
   */
  public AdDisableClickListener(SettingsFragment fragment, DialogCallback dialog, SwitchPreferenceCompat switchPref) {
    this.kind = 0;
    this.fragment = fragment;
    this.dialog = dialog;
    this.switchPref = switchPref;
  }

  /**
   * Switch before dialog builds the cancel listener, so swapping the two arguments at a call site
   * swaps the behaviour.
   */
  public AdDisableClickListener(SettingsFragment fragment, SwitchPreferenceCompat switchPref, DialogCallback dialog) {
    this.kind = 1;
    this.fragment = fragment;
    this.switchPref = switchPref;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        SettingsFragment settingsFragment = this.fragment;
        DialogCallback adDialog = this.dialog;
        SwitchPreferenceCompat adSwitch = this.switchPref;
        CommonUtils.showToastResource(settingsFragment.requireActivity(), R.string.prompt_ad_disable);
        adDialog.dismiss();
        adSwitch.setChecked(true);
        return;
      default:
        // Only this branch writes the stored value; the confirm branch leaves it as the switch
        // saved it.
        this.fragment.prefs.edit().putBoolean("splash_ad_disable", false).apply();
        this.switchPref.setChecked(false);
        this.dialog.dismiss();
        return;
    }
  }
}
