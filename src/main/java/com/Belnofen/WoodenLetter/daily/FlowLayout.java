/*
 * ViewGroup that arranges its children in a grid of equal-width columns. Each child gets a
 * vertical offset derived from its anchor baseline, and each row's height comes from its tallest
 * offset child. onMeasure works out the column count and item width, measures each child at that
 * exact width, then builds per-child offsets and per-row tops through HomeHabitGridKt. onLayout
 * places the children from that stored state, mirroring columns for RTL, then measures the
 * baselines again. If the offsets have changed, it moves the children in place and asks for a new
 * layout only when the resolved height would differ.
 */
package com.Belnofen.WoodenLetter.daily;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.math.ToolUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlowLayout extends ViewGroup {
    /**
     * Passed to computeGridLayout as its last argument; the constructor sets it to
     * Integer.MAX_VALUE.
     */
    public final int maxLines;
    /**
     * Grid result from the latest onMeasure; its columns, side and start are read during layout.
     */
    public HabitGridMetrics flowState;
    /**
     * Per-row top positions and the total content height, rebuilt in onMeasure and again in
     * onLayout when offsets change.
     */
    public HomeHabitRows rowMetrics;
    public final WidgetFactory dimens;
    /**
     * List with one vertical offset per child index, rebuilt on each measure and possibly replaced
     * during layout.
     */
    public Object childOffsets;
    public final boolean leftAligned;
    public int itemWidth;
    /**
     * The height spec saved from the last onMeasure, so onLayout can check whether a new content
     * height would resolve to a different measured height.
     */
    public int heightSpec;

    public FlowLayout(Context context) {
        super(context);
        maxLines = Integer.MAX_VALUE;
        // Starting from empty lists lets the first pass read rowMetrics and childOffsets before
        // anything has been measured.
        java.util.List emptyList = java.util.Collections.emptyList();
        rowMetrics = new HomeHabitRows(0, emptyList, emptyList);
        leftAligned = true;
        dimens = new WidgetFactory(context);
        flowState = new HabitGridMetrics(1, 0, 0, 0, 0);
        childOffsets = emptyList;
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = dimens.dpToPx(10);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Children fill rows left to right; with 3 columns, child 4 lands in column 1 of row 1
            // and child 3 in column 0 of row 1.
            int column = i % flowState.columns;
            int row = i / flowState.columns;
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // RTL mirrors the column, so with 3 columns, column 0 becomes 2 and column 1 stays
                // 1.
                column = (flowState.columns - 1) - column;
            }
            int startShift = 0;
            if (leftAligned) {
                startShift = flowState.start;
            } else if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                int avail = (getWidth() - getPaddingLeft()) - getPaddingRight();
                int columns = flowState.columns;
                int widthSum = (itemWidth * columns) + (gap * (columns - 1));
                // Pushes the grid against the far edge; with avail 500, itemWidth 100, gap 30 and
                // 3 columns, widthSum is 360 and the shift is 140.
                startShift = avail - widthSum;
            }
            int startX = getPaddingLeft() + startShift;
            // Each column step is one item width plus one gap, so with itemWidth 100 and gap 30,
            // column 2 starts 260 px after startX.
            int x = startX + (column * (itemWidth + gap));
            int topBase = getPaddingTop() + ((Number) ((List) rowMetrics.tops).get(row)).intValue();
            // Row top plus this child's own offset, which lines the child up by its anchor
            // baseline within the row.
            int y = topBase + ((Number) ((List) childOffsets).get(i)).intValue();
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
            int marginLeft = marginParams != null ? marginParams.leftMargin : 0;
            x += marginLeft;
            int marginTop = marginParams != null ? marginParams.topMargin : 0;
            y += marginTop;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }

        // Recompute offsets
        int rangeEnd = getChildCount();
        ArrayList<Integer> baselineList = new ArrayList<>(rangeEnd);
        for (int index = 0; index < rangeEnd; index++) {
            View v = getChildAt(index);
            ViewGroup.LayoutParams vLayoutParams = v.getLayoutParams();
            ViewGroup.MarginLayoutParams mp = vLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) vLayoutParams : null;
            HomeTitleAnchor anchorObj = HomeHabitGridKt.computeChildTopOffset(v);
            HomeTitleAnchor nonNegativeBaseline = null;
            if (anchorObj != null) {
                if (anchorObj.getTile().getBaseline() < 0) {
                    nonNegativeBaseline = null;
                } else {
                    nonNegativeBaseline = anchorObj;
                }
            }
            // Child top plus top margin plus baseline gives where the baseline sits; a negative
            // baseline is stored as null.
            Integer baselineVal = nonNegativeBaseline == null ? null : anchorObj.getTop() + (mp != null ? mp.topMargin : 0) + anchorObj.getTile().getBaseline();
            baselineList.add(baselineVal);
        }

        List<Integer> newOffsets = HomeHabitGridKt.buildColumnCounts(flowState.columns, baselineList);
        // Offsets and rows are rebuilt only when the baselines actually produced different
        // offsets.
        if (!newOffsets.equals(childOffsets)) {
            childOffsets = newOffsets;

            int rangeEnd2 = getChildCount();
            ArrayList<Integer> heights = new ArrayList<>(rangeEnd2);
            for (int i2 = 0; i2 < rangeEnd2; i2++) {
                View v = getChildAt(i2);
                ViewGroup.LayoutParams vLayoutParams2 = v.getLayoutParams();
                ViewGroup.MarginLayoutParams mp = vLayoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) vLayoutParams2 : null;
                int offset = ((Number) ((List) childOffsets).get(i2)).intValue();
                int h = v.getMeasuredHeight();
                int marginTop = mp != null ? mp.topMargin : 0;
                int marginBottom = mp != null ? mp.bottomMargin : 0;
                // A child's total height is its offset plus its measured height plus its vertical
                // margins.
                heights.add(offset + h + marginTop + marginBottom);
            }

            rowMetrics = HomeHabitGridKt.buildColumnLayout(
                    heights,
                    flowState.columns,
                    dimens.dpToPx(8)
            );
            final int count2 = getChildCount();
            int i = 0;
            while (i < count2) {
                final View child = getChildAt(i);
                final ViewGroup.LayoutParams params = child.getLayoutParams();
                final ViewGroup.MarginLayoutParams mp = params instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) params : null;
                int base = getPaddingTop() + ((Number) ((List) rowMetrics.tops).get(i / flowState.columns)).intValue();
                // dy is the target top minus the current top; for example, a target of 120 and a
                // current top of 100 move the child down 20 px without a new layout pass.
                int dy = base + ((Number) ((List) childOffsets).get(i)).intValue() + (mp != null ? mp.topMargin : 0) - child.getTop();
                child.offsetTopAndBottom(dy);
                i++;
            }
            int newHeight = rowMetrics.height + getPaddingTop() + getPaddingBottom();
            // A new layout is requested only if the resolved height would change, so once heights
            // settle the layout passes stop.
            if (View.resolveSize(newHeight, heightSpec) != getMeasuredHeight()) {
                requestLayout();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.heightSpec = heightMeasureSpec;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = (widthSize - getPaddingLeft()) - getPaddingRight();
        // Padding wider than the view would make the space negative, so it is clamped to zero.
        if (available < 0) available = 0;
        flowState = HomeHabitGridKt.computeGridLayout(available, dimens.dpToPx(56), dimens.dpToPx(10),
                dimens.dpToPx(8), getChildCount(), maxLines);
        // The item width never exceeds the available width, even when the grid's side is larger.
        itemWidth = Math.min(flowState.side, available);
        // An unspecified height spec lets each child report its natural height.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        List<Integer> baselines = new ArrayList<>(getChildCount());
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams vLayoutParams = child.getLayoutParams();
            ViewGroup.MarginLayoutParams mp = vLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) vLayoutParams : null;
            // Resolves start and end margins into left and right for the current direction before
            // leftMargin and rightMargin are read.
            if (mp != null) mp.resolveLayoutDirection(getLayoutDirection());
            int contentWidth = itemWidth - (mp != null ? mp.leftMargin : 0) - (mp != null ? mp.rightMargin : 0);
            // Margins wider than the item width would give a negative size, so the width is
            // clamped to zero.
            if (contentWidth < 0) contentWidth = 0;
            child.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), unspecified);
            HomeTitleAnchor anchorObj = HomeHabitGridKt.computeChildTopOffset(child);
            HomeTitleAnchor nonNegativeBaseline = null;
            if (anchorObj != null) {
                if (anchorObj.getTile().getBaseline() < 0) {
                    nonNegativeBaseline = null;
                } else {
                    nonNegativeBaseline = anchorObj;
                }
            }
            Integer baselineVal = nonNegativeBaseline == null
                    ? null : anchorObj.getTop() + (mp != null ? mp.topMargin : 0) + anchorObj.getTile().getBaseline();
            baselines.add(baselineVal);
        }
        List<Integer> offsets = HomeHabitGridKt.buildColumnCounts(flowState.columns, baselines);
        // Stored so onLayout can place each child, and later compare it with offsets computed
        // after layout.
        childOffsets = offsets;
        int rangeEnd = getChildCount();
        List<Integer> heights = new ArrayList<>(rangeEnd);
        for (int i2 = 0; i2 < rangeEnd; i2++) {
            View v = getChildAt(i2);
            ViewGroup.LayoutParams vLayoutParams = v.getLayoutParams();
            ViewGroup.MarginLayoutParams mp = vLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) vLayoutParams : null;
            int offset = ((Number) ((List) childOffsets).get(i2)).intValue();
            int h = v.getMeasuredHeight();
            int marginTop = mp != null ? mp.topMargin : 0;
            int marginBottom = mp != null ? mp.bottomMargin : 0;
            heights.add(offset + h + marginTop + marginBottom);
        }
        HomeHabitRows layout = HomeHabitGridKt.buildColumnLayout(
                heights,
                flowState.columns,
                dimens.dpToPx(8)
        );
        rowMetrics = layout;
        // Takes the full width offered by the spec, whatever the content needs.
        int measuredW = View.resolveSize(widthSize, widthMeasureSpec);
        // Content height is the height of all rows plus vertical padding, resolved against the
        // parent's height spec.
        int contentH = rowMetrics.height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(measuredW, View.resolveSize(contentH, heightMeasureSpec));
    }
}
