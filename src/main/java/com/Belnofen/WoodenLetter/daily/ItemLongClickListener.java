/*
 * Long-press handler that passes the stored habit day to the stored action. Both kinds behave
 * alike, and returning true marks the long press as consumed, so no click follows it.
 */
package com.Belnofen.WoodenLetter.daily;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final DailyLambda action;
    public final HabitDay item;

    public ItemLongClickListener(DailyLambda dailyLambda, HabitDay habitDay, int i) {
        this.kind = i;
        this.action = dailyLambda;
        this.item = habitDay;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item);
                return true;
            default:
                this.action.invoke(this.item);
                return true;
        }
    }
}
