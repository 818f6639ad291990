/*
 * Uses one animator listener for several animations, choosing its behaviour from the mode given at
 * construction and casting the target to the type that mode expects. In mode 0, when the animation
 * ends, the overlay view of the activity held by a DispatchCallback is hidden. In mode 1 the right
 * icon of a search bar is made visible when the animation starts, and when it ends the icon is
 * kept or removed depending on its alpha. Mode 2 and every other mode reset a progress bar to 0
 * when the animation ends and hide it.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.animation.Animator;
import android.view.View;

import app.ui2.ProgressHolder;
import cn.lanrofen.view.SearchBar;

public final class AnimatorCallback implements Animator.AnimatorListener {
    public final Object target;
    public final int mode;

    /**
     * The target must be of the type that this mode's branches cast to, or the callbacks throw
     * ClassCastException.
     */
    public AnimatorCallback(int b, Object target) {
        this.target = target;
        mode = b;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                break;
            case 1:
                com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher dispatcher=(com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher) target;
                // Showing a GONE icon before the animation starts lets a fade-in be seen, and an
                // icon that is already visible is left as is.
                if (((SearchBar) dispatcher.target).rightIcon.getVisibility() == View.GONE)
                    ((SearchBar) dispatcher.target).rightIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ProgressHolder progressHolder;
        switch (mode) {
            case 0:
                AppManagerActivity activity = (AppManagerActivity) ((DispatchCallback) target).target;
                activity.overlayView.setVisibility(View.GONE);
                return;
            case 1:
                com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher dispatcher=(com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher) target;
                View view=((SearchBar) dispatcher.target).rightIcon;
                // The final alpha decides the end state: an icon faded to 0 becomes GONE, and any
                // other alpha keeps it VISIBLE.
                view.setVisibility(view.getAlpha()==0F ? View.GONE:View.VISIBLE);
                return;
            case 2:
                progressHolder = (ProgressHolder) target;
                // INVISIBLE keeps the bar's layout space, unlike the GONE of the default branch,
                // and resetting progress to 0 makes the next showing start empty.
                progressHolder.bar.setVisibility(View.INVISIBLE);
                progressHolder.bar.setProgress(0);
                return;
            default:
                progressHolder = (ProgressHolder) target;
                progressHolder.bar.setVisibility(View.GONE);
                progressHolder.bar.setProgress(0);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
        }
    }
}
