/*
 * Counts timer ticks and hands each tick to the countdown activity's UI thread. A java.util.Timer
 * calls run on its own background thread, so the UI work is posted through runOnUiThread as a
 * UiActionRunnable that carries this task.
 */
package com.Belnofen.WoodenLetter.program.dailyutils;

import com.Belnofen.WoodenLetter.UiActionRunnable;

import java.util.TimerTask;

public final class CountdownTimerTask extends TimerTask {
    public long tickCount;

    public final int mode;
    public final CountdownActivity activity;
    public CountdownTimerTask(CountdownActivity activity, int mode) {
        this.mode = mode;
        this.activity=activity;
    }
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // The count goes up before the UI action is posted. Mode 0 posts action 11, and
                // every other mode posts action 12. Any exception thrown while posting is
                // swallowed, so the timer keeps running.
                tickCount++;
                try {
                    activity.runOnUiThread(new UiActionRunnable(activity, 11, this));
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                tickCount++;
                try {
                    activity.runOnUiThread(new UiActionRunnable(activity, 12, this));
                } catch (Exception ignored) {
                }
            }
        }
    }

}
