/*
 * Dialog button handler for the grid screen. Action 0 sends the view model to the HOME screen, and
 * any other action resumes the game. The choice is fixed when the listener is built, and the
 * pressed-button index is ignored.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.content.DialogInterface;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {

    public final SchulteGridActivity activity;
    public final int action;

    public HomeDialogClickListener(SchulteGridActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        if (action == 0) {
            activity.getViewModel().navigateTo(
                    Screen.HOME
            );
        } else {
            activity.getViewModel().resume(
            );
        }
    }
}
