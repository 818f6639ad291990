/*
 * Caps a scroll container's measured height using the host window's current size, recomputed on
 * every measure pass, so content taller than the cap scrolls inside it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.view.View;
import android.view.Window;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

/**
 * NestedScrollView whose height is capped at the window height minus 220dp,
 * but never below 72dp.
 */
public final class BoundedNestedScrollView extends NestedScrollView {
    public final FragmentActivity hostActivity;

    public BoundedNestedScrollView(FragmentActivity hostActivity) {
        super(hostActivity, null);
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        FragmentActivity hostActivity = this.hostActivity;
        Window window = hostActivity.getWindow();
        View decorView = window.getDecorView();
        Integer decorHeight = decorView.getHeight();
        // Before the decor view has been laid out its height is 0, so the screen's pixel height is
        // used instead.
        if (decorHeight.intValue() <= 0) {
            decorHeight = null;
        }
        int maxHeight = (decorHeight != null ? decorHeight.intValue() : getResources().getDisplayMetrics().heightPixels)
                - BookkeepingSyncDialog.dpToPx(hostActivity, 220);
        int minHeight = BookkeepingSyncDialog.dpToPx(hostActivity, 72);
        // On short windows the subtraction can fall below the floor or go negative. For example, a
        // 500px window with 220dp converting to 660px gives -160, which is raised to the 72dp
        // floor.
        if (maxHeight < minHeight) {
            maxHeight = minHeight;
        }
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the view may measure shorter than the cap
        // but not taller.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE));
    }
}
