/*
 * On every layout change of the observed view, sets target's width to the observed width times
 * ratio, divided by the total training count. The divisor is floored at 1, so zero trainings
 * cannot divide by zero.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.view.View;
import android.view.ViewGroup;

/**
 * 按比例调整目标 View 的宽度
 */
public final class ProportionalWidthListener implements View.OnLayoutChangeListener {

    public final int ratio;
    public final SchulteStats2 counter;
    public final View target;

    public ProportionalWidthListener(int ratio, SchulteStats2 counter, View target) {
        this.ratio = ratio;
        this.counter = counter;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int dL, int dT, int dR, int dB) {
        // For example, width 300, ratio 2 and 4 trainings give 600 / 4 = 150 px; fractions are
        // truncated.
        float width = (float) (right - left) * ratio;
        int minWidth = counter.getTotalTrainings() < 1 ? 1 : counter.getTotalTrainings();
        int calcWidth = (int)(width / minWidth);
        // setLayoutParams requests a new layout, so it is only called when the width actually
        // differs.
        if (target.getLayoutParams().width != calcWidth) {
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            lp.width = calcWidth;
            target.setLayoutParams(lp);
        }
    }
}
