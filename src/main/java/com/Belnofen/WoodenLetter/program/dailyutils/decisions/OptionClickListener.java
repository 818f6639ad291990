/*
 * Click listener for an OptionView: mode 0 sends clicks to onWeightLayoutClick and any other mode
 * to onEndIconClick, both given the OptionView and the clicked view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final OptionView view;

    public OptionClickListener(OptionView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0:
                OptionView.onWeightLayoutClick(this.view, clickedView);
                break;
            default:
                OptionView.onEndIconClick(this.view, clickedView);
                break;
        }
    }
}
