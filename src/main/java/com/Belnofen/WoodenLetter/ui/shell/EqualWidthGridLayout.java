/*
 * GridLayout that, on each measure pass, writes one shared width into every child's layout params
 * and then runs the normal grid measure.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

public final class EqualWidthGridLayout extends GridLayout {

    public EqualWidthGridLayout(Context context) {
        super(context);
    }

    // gives every child the same share of the content width
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int withoutLeft = size - paddingLeft;
        int contentWidth = withoutLeft - paddingRight;
        // Padding wider than the given size would make the width negative, so it is clamped to 0.
        if (contentWidth < 0) {
            contentWidth = 0;
        }
        // Integer division drops the remainder: 1000 px over 3 columns gives 333 each and leaves 1
        // px unused. getColumnCount must be above 0.
        int columnWidth = contentWidth / getColumnCount();

        int childCount = getChildCount();

        for (int index = 0; index < childCount; index = index + 1) {
            getChildAt(index).getLayoutParams().width = columnWidth;
        }
        // Runs after the widths are written, so the grid measures with the new values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
