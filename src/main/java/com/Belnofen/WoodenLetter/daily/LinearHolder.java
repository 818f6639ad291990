package com.Belnofen.WoodenLetter.daily;

import android.widget.LinearLayout;

public abstract class LinearHolder extends androidx.recyclerview.widget.o00OO00O_2 {

    /**
     * Starts empty rather than null.
     */
    public String title = "";

    public LinearHolder(LinearLayout linearLayout) {
        super(linearLayout);
    }

    public abstract void bind(ScheduleKey scheduleKey);
}
