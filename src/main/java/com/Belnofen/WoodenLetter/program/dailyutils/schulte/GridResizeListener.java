/*
 * Re-renders the Schulte grid when its container changes width. It posts a MultiTaskRunnable,
 * built with 15, the layout, the activity and the grid size, onto the GridLayout's queue. That way
 * the rebuild runs after the current layout pass rather than inside it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import android.view.View;
import android.widget.GridLayout;

import app.capture.MultiTaskRunnable;

/**
 * 网格重绘布局监听器
 * 当容器宽度变化时重新渲染网格
 */
public final class GridResizeListener implements View.OnLayoutChangeListener {

    public final GridLayout layout;
    public final SchulteGridActivity activity;
    public final GridSize difficulty;

    public GridResizeListener(GridLayout layout, SchulteGridActivity activity, GridSize d) {
        this.layout = layout;
        this.activity = activity;
        this.difficulty = d;
    }

    @Override
    public final void onLayoutChange(
            View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A pass that keeps the same width, such as a height-only change, posts nothing.
        if (right - left != oldRight - oldLeft) {
            layout.post(new MultiTaskRunnable(15, layout, activity, difficulty));
        }
    }
}
