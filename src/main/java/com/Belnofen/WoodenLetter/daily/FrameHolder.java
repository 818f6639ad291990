/*
 * RecyclerView holder that keeps its FrameLayout in frame, plus an adapter field of type
 * DailyHabit that stays null until assigned.
 */
package com.Belnofen.WoodenLetter.daily;

import android.widget.FrameLayout;

public final class FrameHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public DailyHabit adapter;
    public final FrameLayout frame;

    public FrameHolder(FrameLayout frameLayout) {
        super(frameLayout);
        this.frame = frameLayout;
    }
}
