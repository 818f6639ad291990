/*
 * Routes clicks from the bookkeeping widget settings screen to one of five static handlers on the
 * activity, with the choice fixed by the integer given at construction, so one listener class can
 * serve several views.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import android.view.View;

/**
 * {@link BookkeepingWidgetSettingsActivity}中的点击事件监听器
 */
public final class BookkeepingSettingsClickListener2 implements View.OnClickListener {

    public final BookkeepingWidgetSettingsActivity activity;
    public final int actionId;

    /**
     * The activity is passed to whichever handler runs, together with the clicked view.
     */
    public BookkeepingSettingsClickListener2(BookkeepingWidgetSettingsActivity bookkeepingWidgetSettingsActivity, int i) {
        actionId = i;
        activity = bookkeepingWidgetSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Dispatch to the activity handler that belongs to this listener's action id
        switch (actionId) {
            case 0:
                BookkeepingWidgetSettingsActivity.onFirstOptionClick(activity, view);
                return;
            case 1:
                BookkeepingWidgetSettingsActivity.onSecondOptionClick(activity, view);
                return;
            case 2:
                BookkeepingWidgetSettingsActivity.onThirdOptionClick(activity, view);
                return;
            case 3:
                BookkeepingWidgetSettingsActivity.onFourthOptionClick(activity, view);
                return;
            // Any id outside 0 to 3, such as 4 or -1, lands here.
            default:
                BookkeepingWidgetSettingsActivity.onOtherOptionClick(activity, view);
        }
    }
}
