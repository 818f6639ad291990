/*
 * A TimerTask that counts its own runs on the timer thread and posts each new count, with the
 * fixed interval, to the activity's UI thread as a WorkProgressUpdater.
 */
package app.valmeto.callbacks;

import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity;

import java.util.TimerTask;

public final class ValmeToTickTask extends TimerTask {
    public final ValmeToWorkActivity activity;
    public final long interval;
    /**
     * Read and written only inside run(), which a java.util.Timer calls from its single background
     * thread.
     */
    public int tickCount;

    public ValmeToTickTask(ValmeToWorkActivity valmeToWorkActivity, long j) {
        this.activity = valmeToWorkActivity;
        this.interval = j;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // Each post carries its own snapshot of the count, so the third run hands 3 to the updater
        // even if later ticks follow quickly.
        int i = this.tickCount + 1;
        this.tickCount = i;
        this.activity.runOnUiThread(new WorkProgressUpdater(this.activity, this.interval, i));
    }
}
