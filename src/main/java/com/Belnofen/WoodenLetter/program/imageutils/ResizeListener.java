/*
 * When the logo card's shrink ends, this cancels that scale animation and gives the card a real 56
 * dp square size with a 28 dp corner radius. Half the side as radius makes it round. The icon is
 * laid out at 16.8 dp, then scaled up by 1.43 over 200 ms, which ends at about 24 dp (16.8 × 1.43
 * ≈ 24.0). That matches the fixed size MoveListener sets afterwards, so the swap should not
 * visibly jump. The icon and the chain back to the activity are kept as fields for MoveListener.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import utils.DisplayUtils;

/**
 * Turns the shrunk logo card into a round button and scales its icon back up.
 */
class ResizeListener implements Animation.AnimationListener {
    final DelayedHideListener delayed;
    final ScaleAnimation scaleAnimation;
    final ImageView icon;

    ResizeListener(DelayedHideListener delayed, ScaleAnimation scaleAnimation, ImageView icon) {
        this.delayed = delayed;
        this.scaleAnimation = scaleAnimation;
        this.icon = icon;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cancelling drops the fill-after 35% scale, so from here on the card's new layout size
        // alone sets how big it looks.
        scaleAnimation.cancel();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) delayed.activity.getLogoCard().getLayoutParams();
        params.width= DisplayUtils.dpToPx(delayed.activity.getHostActivity(), 56f);
        params.height= DisplayUtils.dpToPx(delayed.activity.getHostActivity(), 56f);
        delayed.activity.getLogoCard().setRadius(DisplayUtils.dpToPx(delayed.activity.getHostActivity(), 28f));
        delayed.activity.getLogoCard().setLayoutParams(params);
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) icon.getLayoutParams();
        iconParams.width = DisplayUtils.dpToPx(delayed.activity.getHostActivity(), 16.8f);
        iconParams.height = DisplayUtils.dpToPx(delayed.activity.getHostActivity(), 16.8f);
        icon.setLayoutParams(iconParams);
        ScaleAnimation upScaleAnimation = new ScaleAnimation(1f, 1.43f, 1f, 1.43f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        upScaleAnimation.setDuration(200);
        upScaleAnimation.setAnimationListener(new MoveListener(this, upScaleAnimation));
        icon.startAnimation(upScaleAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
