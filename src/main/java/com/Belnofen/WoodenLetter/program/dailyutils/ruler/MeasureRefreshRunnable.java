/*
 * Lets MeasureActivity.updateLinePosition be queued as a Runnable; each run calls it once on the
 * held activity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

public final class MeasureRefreshRunnable implements Runnable {
    public final MeasureActivity activity;

    public MeasureRefreshRunnable(final MeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateLinePosition();
    }
}
