/*
 * Handles dialog button clicks for the work-timer screen, either stopping its timers and closing,
 * or restarting the countdown, as the selector chosen at construction decides.
 */
package app.valmeto.callbacks;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity;

/**
 * Dialog button handler. As wired by ValmeToPromptListener, 1 confirms closing, 2 resumes
 * after a pause and 3 stops.
 */
public final class ValmeToDialogListener implements DialogInterface.OnClickListener {
    public final ValmeToWorkActivity activity;
    /**
     * Set once in the constructor; chooses the branch onClick takes.
     */
    public final int selector;

    public ValmeToDialogListener(int i, ValmeToWorkActivity valmeToWorkActivity) {
        this.selector = i;
        this.activity = valmeToWorkActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                int i2 = ValmeToWorkActivity.DEFAULT_FLAG;
                ValmeToWorkActivity valmeToWorkActivity = this.activity;
                // Timers are cancelled before finishing so no scheduled tick runs against a closed
                // screen.
                valmeToWorkActivity.cancelTimers();
                // Finishes the activity held in the activity's own activity field rather than
                // calling finish on it directly.
                valmeToWorkActivity.activity.finish();
                return;
            case 1:
                int i3 = ValmeToWorkActivity.DEFAULT_FLAG;
                ValmeToWorkActivity valmeToWorkActivity2 = this.activity;
                valmeToWorkActivity2.cancelTimers();
                valmeToWorkActivity2.activity.finish();
                break;
            case 2:
                int i4 = ValmeToWorkActivity.DEFAULT_FLAG;
                // Restarts the countdown that ValmeToPromptListener cancelled when it opened the
                // pause dialog.
                this.activity.startCountdown();
                return;
            // Selector 3 and any other value not matched above land here and finish the activity
            // itself after cancelling its timers.
            default:
                int i5 = ValmeToWorkActivity.DEFAULT_FLAG;
                ValmeToWorkActivity valmeToWorkActivity3 = this.activity;
                valmeToWorkActivity3.cancelTimers();
                valmeToWorkActivity3.finish();
                return;
        }
    }
}
