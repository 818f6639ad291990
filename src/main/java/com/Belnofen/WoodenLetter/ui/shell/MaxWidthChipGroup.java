/*
 * ChipGroup that, before measuring itself, caps the maximum width of each Chip child at the
 * group's content width, meaning the measured width minus left and right padding.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class MaxWidthChipGroup extends ChipGroup {
    public MaxWidthChipGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // keeps every chip within the available content width
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int withoutLeft = size - paddingLeft;
        int contentWidth = withoutLeft - paddingRight;
        // Floor of 1 px: a size of 100 with 60 padding on each side gives -20, so the chips get a
        // maximum width of 1.
        int maxWidth = contentWidth >= 1 ? contentWidth : 1;
        int childCount = getChildCount();
        int index = 0;
        while (true) {
            Chip chip = null;
            // The loop exits only here, once every child has been visited, so super.onMeasure runs
            // exactly once per pass.
            if (index >= childCount) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            View childAt = getChildAt(index);
            // Children that are not Chip instances keep their own width limits.
            if (childAt instanceof Chip) {
                chip = (Chip) childAt;
            }
            if (chip != null) {
                chip.setMaxWidth(maxWidth);
            }
            ++index;
        }
    }
}
