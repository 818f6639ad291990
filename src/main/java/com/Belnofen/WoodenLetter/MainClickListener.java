/*
 * Click listener bound to a MainActivity; every action value, whether 0, 1 or any other, ends in
 * the same onActionClick call, so the stored action code does not change the outcome.
 */
package com.Belnofen.WoodenLetter;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onActionClick();
                break;
            case 1:
                activity.onActionClick();
                break;
            default:
                activity.onActionClick();
                break;
        }
    }
}
