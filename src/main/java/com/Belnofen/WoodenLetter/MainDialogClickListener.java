/*
 * Dialog button listener whose action code picks one of three outcomes for a MainActivity: accept
 * the agreement, close, or open the app's store page.
 */
package com.Belnofen.WoodenLetter;

import android.content.DialogInterface;
import android.widget.Toast;

import app.camera.task.AttributeReader;

import com.Belnofen.WoodenLetter.ui.online.OnlineAppViewModel;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainDialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // Records acceptance before refreshing the online app list with false; the dialog
                // is dismissed last.
                BaseActivity.setShareData("key_agreement_ok", true);
                new AttributeReader(activity).get(OnlineAppViewModel.class).refresh(false);
                dialog.dismiss();
                break;
            case 1:
                // Finishes the activity held in the MainActivity's own activity field.
                activity.activity.finish();
                break;
            default:
                // The flag is written before the store attempt, so it stays set even when opening
                // the store fails and only the toast appears.
                SettingsStore.getDefaultPrefs().edit().putBoolean("praise_not_show", true).apply();
                if (!WoodUtils.openAppStore(activity, activity.getPackageName())) {
                    Toast.makeText(activity, R.string.jump_failed, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
