/*
 * Adjusts a LoadingAnimator's message layout at the start or end of an animation, depending on
 * action. Action 0 reacts only to the start and any other action only to the end; cancel and
 * repeat do nothing of their own.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.Belnofen.WoodenLetter.util.WoodUtils;

public final class SlideAnimatorListener implements Animator.AnimatorListener {

    public final int action;
    public final LoadingAnimator host;

    public SlideAnimatorListener(LoadingAnimator host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (action) {
            case 0:
                onSlideStart(animation);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // ValueAnimator.cancel also calls onAnimationEnd, so the end handler runs after a cancel
        // too.
        switch (action) {
            case 0:
                break;
            default:
                onSlideEnd(animation);
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    private void onOpenStart(Animator animation) {}

    private void onOpenEnd(Animator animation) {}

    private void onCloseStart(Animator animation) {}

    private void onCloseEnd(Animator animation) {}

    private void onSlideStart(Animator animation) {
        // The message's layout params must be FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)host.messageView.getLayoutParams();
        params.leftMargin = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        host.messageView.setLayoutParams(params);
        // Clears animate, so a later show call takes the still path.
        host.animate = false;
    }

    private void onSlideEnd(Animator animation) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)host.messageView.getLayoutParams();
        // The 72 dp slide offset moves from translationX into the left margin, the same pixel
        // amount, for example 216 px at density 3.
        int margins = WoodUtils.dpToPx(host.context, 72.0F);
        params.leftMargin = margins;
        host.messageView.setLayoutParams(params);
        host.messageView.setTranslationX(0);
        host.animate = true;
    }
}
