/*
 * A NestedScrollView with overscroll effects turned off. Under an AT_MOST height limit it measures
 * its content against a smaller limit; other measure modes pass straight through.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.math.PremiumConfigHelper;

public final class MaxHeightScrollView extends NestedScrollView {

    /**
     * 170 dp converted to pixels by density and passed through PremiumConfigHelper.roundFloat.
     */
    public final int maxHeight = PremiumConfigHelper.roundFloat(170 * getResources().getDisplayMetrics().density);

    public MaxHeightScrollView(Context context) {
        super(context, null);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The limit drops by maxHeight, but by no more than half: heightSize 1000 with maxHeight
        // 340 gives 660, and heightSize 400 gives 200.
        final var heightSize = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        heightSize - Math.min(maxHeight, heightSize / 2),
                        MeasureSpec.AT_MOST
                )
        );
    }
}
