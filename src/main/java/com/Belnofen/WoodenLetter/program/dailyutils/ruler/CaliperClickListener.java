/*
 * Forwards a button click to one of three static handlers on CaliperActivity, chosen by an index
 * fixed at construction.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.view.View;

/**
 * 尺规界面按钮点击响应
 */
public final class CaliperClickListener implements View.OnClickListener {
    /**
     * Set once per listener; negative or large values, e.g. 5 or -1, reach onLockClick.
     */
    public final int position;
    public final CaliperActivity activity;

    public CaliperClickListener(CaliperActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 have their own handlers, every other position falls back to the lock handler
        switch (position) {
            case 0:
                // Returns right after, so no other handler runs for the same click.
                CaliperActivity.onCloseClick(activity, view);
                return;
            case 1:
                CaliperActivity.onCalibrateClick(activity, view);
                return;
            default:
                CaliperActivity.onLockClick(activity, view);
        }
    }
}
