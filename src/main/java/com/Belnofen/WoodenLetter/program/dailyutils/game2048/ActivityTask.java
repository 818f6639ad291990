/*
 * Runnable that acts on the 2048 activity according to the task id fixed at construction: id 1
 * shows a save-error toast, and every other id shows the end dialog. GameQuerySupplier runs id 1
 * through runOnUiThread, and GameDialogCancelListener posts id 4 to the page view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import android.widget.Toast;

import com.Belnofen.WoodenLetter.R;

/** Task used by the 2048 activity. */
public final class ActivityTask implements Runnable {
  public final Game2048Activity activity;
  public final int taskId;

  public ActivityTask(Game2048Activity activity, int taskId) {
    this.taskId = taskId;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (taskId) {
      case 0:
        activity.showEndDialog();
        break;
      case 1:
        {
          Game2048Activity activity = this.activity;
          // The toast is skipped once the activity is finishing or destroyed, and the pending flag
          // is set before showing, so repeated id-1 runs show only one toast while that flag stays
          // set.
          if (!activity.isFinishing() && !activity.isDestroyed() && !activity.getHapticPending()) {
            activity.setHapticPending(true);
            Toast.makeText(activity,
                    R.string.game2048_save_error, Toast.LENGTH_LONG)
                .show();
          }
          break;
        }
      case 2:
        activity.showEndDialog();
        break;
      case 3:
        activity.showEndDialog();
        break;
      case 4:
        activity.showEndDialog();
        break;
      default:
        activity.showEndDialog();
        break;
    }
  }
}
