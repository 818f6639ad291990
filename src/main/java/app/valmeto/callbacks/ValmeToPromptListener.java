/*
 * Handles button clicks on the work-timer screen by opening one of two prompt dialogs. Selector 0
 * asks whether to close, wiring OK to ValmeToDialogListener 1. Any other selector pauses first by
 * cancelling the timers, then offers resume (listener 2) and stop (listener 3). The chosen dialog
 * button, not this class, decides what happens next.
 */
package app.valmeto.callbacks;

import android.view.View;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.DialogClickHandler;
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity;

import dialog.AlertDialogBuilder;

public final class ValmeToPromptListener implements View.OnClickListener {
    public final ValmeToWorkActivity activity;
    /**
     * Fixed at construction; 0 gives the close prompt, every other value the pause prompt.
     */
    public final int selector;

    public ValmeToPromptListener(int i, ValmeToWorkActivity valmeToWorkActivity) {
        this.selector = i;
        this.activity = valmeToWorkActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                int i = ValmeToWorkActivity.DEFAULT_FLAG;
                ValmeToWorkActivity valmeToWorkActivity = this.activity;
                // The dialog uses the activity's activity field as its context.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(valmeToWorkActivity.activity, 0);
                alertDialogBuilder.setTitle(R.string.title_prompt);
                alertDialogBuilder.setMessage(R.string.prompt_close_tomato_clock);
                alertDialogBuilder.setPositiveButton(android.R.string.ok, new ValmeToDialogListener(1, valmeToWorkActivity));
                // The cancel button gets a DialogClickHandler with selector 9 rather than a
                // ValmeToDialogListener.
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogClickHandler(9));
                alertDialogBuilder.show();
                return;
            default:
                int i2 = ValmeToWorkActivity.DEFAULT_FLAG;
                ValmeToWorkActivity valmeToWorkActivity2 = this.activity;
                // Timers stop before the dialog appears, so the countdown does not advance while
                // the user decides; resume restarts it through startCountdown.
                valmeToWorkActivity2.cancelTimers();
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(valmeToWorkActivity2.activity, 0);
                alertDialogBuilder2.setTitle(R.string.title_tomato_clock_pause);
                alertDialogBuilder2.setMessage(R.string.message_tomato_clock_resume);
                alertDialogBuilder2.setPositiveButton(R.string.label_resume, new ValmeToDialogListener(2, valmeToWorkActivity2));
                alertDialogBuilder2.setNegativeButton(R.string.label_stop, new ValmeToDialogListener(3, valmeToWorkActivity2));
                alertDialogBuilder2.show();
                return;
        }
    }
}
