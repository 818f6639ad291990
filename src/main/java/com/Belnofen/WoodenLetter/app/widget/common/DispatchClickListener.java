package com.Belnofen.WoodenLetter.app.widget.common;

import android.view.View;

import cn.lanrofen.view.DailyNotePreviewCard;

import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.DeviceInfoActivity;
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorActivity;

/**
 * Shared click listener; the selector decides which handler receives the click.
 * Selectors without a dedicated handler simply run the action.
 */
public final class DispatchClickListener implements View.OnClickListener
{
    public final int selector;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * Neither argument is checked. A null action throws NullPointerException on click for
     * selector 16 and every default selector.
     */
    public DispatchClickListener(int selector, kotlin.jvm.functions.Function0 action)
    {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final void onClick(View view)
    {
        int i = selector;
        kotlin.jvm.functions.Function0 action = this.action;
        // Any selector without its own case, negatives included, falls to default and just runs
        // the action. Case 16 differs only by triggering class initialization first.
        switch(i) {
            case 10:
                DeviceInfoActivity.onActionClick(view, action);
                return;
            // Selectors 12 and 13 both target ProtractorActivity, but reach different handlers.
            case 12:
                ProtractorActivity.onActionClick(view, action);
                return;
            case 13:
                ProtractorActivity.onSecondaryActionClick(view, action);
                return;
            case 16:
            {
                // reading the field makes sure the card class is initialized
                int unused = DailyNotePreviewCard.initMarker;
                action.invoke();
                return;
            }
            default: action.invoke();
        }
    }
}
