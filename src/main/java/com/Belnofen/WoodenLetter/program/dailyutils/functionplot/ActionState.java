/*
 * Routes a view click to one of three static FvHomeActivity handlers, choosing by an integer mode
 * fixed at construction.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot;

import android.view.View;
import com.Belnofen.WoodenLetter.DispatchAction;

/**
 * 点击事件监听器：根据 {@link #mode} 把点击交给 {@link #target} 对应的处理方法，
 * 0 交给 {@link HomeActionInvoker}，1 交给 {@link DispatchAction}，
 * 其余交给 {@link FvHomeActivity}
 **/
public final class ActionState implements View.OnClickListener {
    public final int mode;
    public final Object target;
    /**
     * The caller must pair mode with a matching target type, since onClick casts target without
     * checking.
     */
    public ActionState(int hash, Object view) {
        mode = hash;
        target = view;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                FvHomeActivity.handleInvokerClick((HomeActionInvoker) target, v);
                return;
            case 1:
                FvHomeActivity.handleDispatchClick((DispatchAction) target, v);
                return;
            // Any mode other than 0 or 1 lands here, so a mismatched target throws
            // ClassCastException.
            default:
                FvHomeActivity.handleActivityClick((FvHomeActivity) target, v);
                return;
        }
    }
}
