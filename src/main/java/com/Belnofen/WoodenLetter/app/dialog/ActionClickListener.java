/*
 * Handles a view click according to an integer action fixed at construction. Action 1 toggles the
 * clicked CheckedTextView, and any action outside 0 to 4 flips the shell_all_recent_expanded flag
 * in the default preferences; actions 0, 2, 3 and 4 write nothing.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity;
import com.Belnofen.WoodenLetter.program.otherutils.FastCopyActivity;
import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    private void onRowClick(View v) {
    }

    private void onToggleClick(View v) {
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                break;
            case 1:
                ((CheckedTextView) v).toggle();
                break;
            case 2: {
                int mode = AppManagerActivity.pageId;
                return;
            }
            case 4: {
                int s = FastCopyActivity.DEFAULT_VALUE;
            }
            case 3:
                return;
            default:
                // A missing key reads as true, so the first click stores false.
                boolean next = !SettingsStore.getInstance().getDefaultPrefs().getBoolean(
                        "shell_all_recent_expanded", true);
                SettingsStore.getInstance().getDefaultPrefs().edit()
                        .putBoolean("shell_all_recent_expanded", next)
                        .apply();
                break;
        }
    }

    /**
     * The dialog is not kept; this listener gets action 0.
     */
    public ActionClickListener(InputDialog dialog) {
        this.action = 0;
    }
}
