/*
 * When the icon's scale-up ends, this cancels it and fixes the icon at 24 dp in layout, the size
 * the scale had reached. It then animates the round logo card over 400 ms on both axes, with the Y
 * move using an anticipate curve. translationX goes from 0 to left minus 16 dp; with left 200 px
 * at density 2, that is 200 − 32 = 168 px. translationY goes from 0 to top plus 56 dp minus 72 dp,
 * which is top minus 16 dp; with top 100 px at density 2, that is 100 + 112 − 144 = 68 px. Both
 * values are read from the card's current layout position at the moment the animation starts.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import utils.DisplayUtils;

/**
 * Fixes the icon size and moves the round logo card towards the top left.
 */
class MoveListener implements Animation.AnimationListener {
    final ResizeListener resize;
    final ScaleAnimation scaleAnimation;

    MoveListener(ResizeListener resize, ScaleAnimation scaleAnimation) {
        this.resize = resize;
        this.scaleAnimation = scaleAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cancelling ends the 1.43 scale, so the 24 dp layout size set next becomes the icon's
        // only size.
        scaleAnimation.cancel();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) resize.icon.getLayoutParams();
        params.width = DisplayUtils.dpToPx(resize.delayed.activity.getHostActivity(), 24f);
        params.height= DisplayUtils.dpToPx(resize.delayed.activity.getHostActivity(), 24f);
        resize.icon.setLayoutParams(params);
        ObjectAnimator animator = ObjectAnimator.ofFloat(resize.delayed.activity.getLogoCard(), "translationX", 0, resize.delayed.activity.getLogoCard().getLeft() - DisplayUtils.dpToPx(resize.delayed.activity.getHostActivity(), 16f));
        animator.setDuration(400);
        animator.start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(resize.delayed.activity.getLogoCard(), "translationY", 0, resize.delayed.activity.getLogoCard().getTop() + DisplayUtils.dpToPx(resize.delayed.activity.getHostActivity(), 56f) - DisplayUtils.dpToPx(resize.delayed.activity.getHostActivity(), 72f));
        objectAnimator.setDuration(400);
        objectAnimator.setInterpolator(new AnticipateInterpolator());
        objectAnimator.start();
        AnimatorSet animatorSet = new AnimatorSet();
        // Groups the X and Y animators so they play together.
        animatorSet.play(animator).with(objectAnimator);
        animatorSet.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
