/*
 * Click listener that, when its view is tapped, passes a key to the owning DailyItemsActivity's
 * bindWidgetNote. The activity, key and mode are fixed when the listener is built, and mode picks
 * a branch in onClick.
 */
package com.Belnofen.WoodenLetter.daily;

import android.view.View;

public final class ActivityItemClickListener implements View.OnClickListener {
    public final DailyItemsActivity activity;
    public final String key;
    public final int mode;
    public ActivityItemClickListener(DailyItemsActivity activity, String key, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = DailyItemsActivity.INITIAL_PICK_ID;
                activity.bindWidgetNote(key);
                break;
            default:
                int i2 = DailyItemsActivity.INITIAL_PICK_ID;
                activity.bindWidgetNote(key);
                break;
        }
    }

}
