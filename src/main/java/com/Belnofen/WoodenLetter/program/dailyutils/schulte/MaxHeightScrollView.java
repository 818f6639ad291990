/*
 * A NestedScrollView whose height is capped at half the inner height of the root_schulte view.
 * Before the root has a height, the cap falls back to half the screen height. onMeasure rewrites
 * the height spec as AT_MOST, so content shorter than the cap still wraps to its own size.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.R;

public final class MaxHeightScrollView extends NestedScrollView {

    public final SchulteController controller;

    public MaxHeightScrollView(SchulteController controller, SchulteGridActivity activity) {
        super(activity, null);
        this.controller = controller;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View root = controller.getActivity().findViewById(R.id.root_schulte);
        // Vertical padding is excluded, and a result of zero or less, as before layout, counts as
        // missing.
        Integer height = root.getHeight() - root.getPaddingTop() - root.getPaddingBottom();
        if (height <= 0) {
            height = null;
        }

        int base = height != null ? height : controller.getActivity().getResources()
                .getDisplayMetrics().heightPixels;
        // For example, an inner height of 1800 px gives a 900 px cap. The cap is never below 1 px.
        int maxHeight = (int) (base * 0.50f);
        if (maxHeight < 1) {
            maxHeight = 1;
        }
        // A tighter parent limit wins; an UNSPECIFIED parent imposes none, so the cap is used
        // alone.
        int newHeightSpec = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                ? Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec))
                : maxHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(newHeightSpec, MeasureSpec.AT_MOST));
    }
}
