/*
 * Runs one of four view operations picked by an action code, so one Runnable type can be posted or
 * used as an animation end action. Code 0 fades the view out over 200 ms, 1 hides it, and 2 sets
 * its width to its current height. Any other code asks the input method to show the soft keyboard
 * for the view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.selfielight;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public final class SelfieViewAction implements Runnable {
    public final int action;
    public final View view;

    public SelfieViewAction(int action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        View view = this.view;
        switch (action) {
            case 0: {
                int i = SelfieLightActivity.INITIAL_MODE;
                // fade out, then hide the view once the animation ends
                view.animate()
                        .alpha(0f)
                        .setDuration(200L)
                        .withEndAction(new SelfieViewAction(1, view))
                        .start();
                return;
            }
            case 1: {
                int i = SelfieLightActivity.INITIAL_MODE;
                // GONE also frees the view's layout space, which INVISIBLE would keep.
                view.setVisibility(View.GONE);
                return;
            }
            case 2: {
                // This reads the laid-out height, so it gives a square only after layout; before
                // that, getHeight returns 0.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = view.getHeight();
                view.setLayoutParams(layoutParams);
                return;
            }
            default: {
                view.getContext()
                        .getSystemService(InputMethodManager.class)
                        .showSoftInput(view, 1);
                return;
            }
        }
    }
}
