/*
 * Routes clicks from the weight widget settings screen to that activity's static handlers; each
 * listener holds the activity and a fixed index that picks the handler.
 */
package com.Belnofen.WoodenLetter.app.widget.weight;

import android.view.View;

public final class WeightWidgetClickListener implements View.OnClickListener {
    /**
     * Zero selects cancel; any other value, including a negative one, selects done.
     */
    private final int index;
    private final WeightWidgetSettingsActivity activity;

    public WeightWidgetClickListener(final WeightWidgetSettingsActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 has its own handler; every other index shares the same one.
        switch (this.index) {
            case 0:
                WeightWidgetSettingsActivity.cancel(this.activity);
                return;
            default:
                WeightWidgetSettingsActivity.onDoneClick(this.activity);
                return;
        }
    }
}
