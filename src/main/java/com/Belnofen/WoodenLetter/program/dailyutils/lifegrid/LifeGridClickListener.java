/*
 * Routes clicks from LifeGridActivity's views back to that activity: kind 0 closes the screen with
 * finish(), and every other kind calls onActionClick(). Each view gets its own instance, with a
 * fixed kind and owner.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.lifegrid;

import android.view.View;

public final class LifeGridClickListener implements View.OnClickListener {

    // Selects which click action this shared listener performs
    public final int kind;
    public final LifeGridActivity owner;

    public LifeGridClickListener(LifeGridActivity lifeGridActivity, int i) {
        this.kind = i;
        this.owner = lifeGridActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        LifeGridActivity activity = this.owner;
        // The default branch makes an unexpected kind, such as 5, act like kind 1 instead of
        // failing.
        switch (i) {
            case 0: {
                int actionCode = LifeGridActivity.ACTION_CODE;
                activity.finish();
                return;
            }
            case 1: {
                int actionCode = LifeGridActivity.ACTION_CODE;
                activity.onActionClick();
                return;
            }
            default: {
                int actionCode = LifeGridActivity.ACTION_CODE;
                activity.onActionClick();
                return;
            }
        }
    }
}
