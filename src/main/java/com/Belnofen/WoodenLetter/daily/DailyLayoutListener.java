/*
 * Layout-change listener that, in mode 0, keeps a view's left and right padding equal so its
 * content sits centered, and in any other mode hands the event to DecisionFragment.syncViewHeight.
 */
package com.Belnofen.WoodenLetter.daily;

import android.content.res.Resources;
import android.view.View;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionFragment;

public final class DailyLayoutListener implements View.OnLayoutChangeListener{
    public final int mode;

    public DailyLayoutListener(int mode){
        this.mode=mode;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom){
        switch (mode){
            case 0:{
                // Centers the content with equal side padding, capped by the page max width.
                Resources res = v.getResources();
                int measuredWidth = right - left;
                float fraction = res.getFraction(R.fraction.dd_stats_side_inset, 1, 1);
                int i = (int) (measuredWidth * fraction);
                int i2 = res.getDimensionPixelSize(R.dimen.dd_stats_page_max_width);
                // The larger of the two values wins, so the inset is a floor. With width 1000,
                // fraction 0.05 and max width 600, the values are 50 and 200, giving 200. With
                // width 500, they are 25 and -50, giving 25.
                int max = Math.max(i, (measuredWidth - i2) / 2);
                // Avoids a redundant setPadding call when both sides already hold the target
                // value.
                if (v.getPaddingLeft() != max || v.getPaddingRight() != max) {
                    v.setPadding(max, v.getPaddingTop(), max, v.getPaddingBottom());
                }
                return;
            }
            default:
                DecisionFragment.syncViewHeight(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
