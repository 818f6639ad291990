/*
 * Click listener that passes its stored target entry to a one-argument callback. Whatever variant
 * it holds, a click makes the same single call.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

import android.view.View;

/** 点击时把绑定的条目交给回调。 */
public final class MoveResult implements View.OnClickListener {
    public final int variant;
    public final Blocks.UnaryFunction action;
    public final ListEntry target;

    public MoveResult(Blocks.UnaryFunction action, ListEntry target, int variant) {
        this.variant = variant;
        this.action = action;
        this.target = target;
    }

    @Override public void onClick(View view) {
        switch (variant) {
            case 0:
                action.invoke(target);
                return;
            default:
                action.invoke(target);
        }
    }
}
