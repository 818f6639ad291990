/*
 * Hides a FloatingActionButton while content scrolls one way and brings it back when it scrolls
 * the other, by animating scale and alpha. OooOo0o decides whether the behavior takes part in a
 * scroll and accepts only the vertical axis. OooOOo0 then receives the consumed vertical distance.
 * A positive distance shrinks a visible button to zero scale and alpha with a
 * FabVisibilityListener attached. A negative one on a button that is not visible calls
 * OooO0o(true) and animates it back to full size.
 */
package com.Belnofen.WoodenLetter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import animation.RevealInterpolator;

import app.livedata.FabVisibilityListener;

import viewsupport.AccessibilityUtils;
import viewsupport.AnimatorBuilder;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    public static final RevealInterpolator interpolator = new RevealInterpolator(1);
    /**
     * Read before a hide starts so that a second hide is not begun; this class never writes it,
     * though the FabVisibilityListener is handed this behavior.
     */
    public boolean animatingOut = false;

    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public final boolean OooOo0o(int scrollAxes, View directTargetChild) {
        FloatingActionButton dragRect = (FloatingActionButton) directTargetChild;
        // Any other axis, such as horizontal, returns false and the button ignores that scroll.
        return scrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final void OooOOo0(int dyConsumed, View directTargetChild) {
        FloatingActionButton fab = (FloatingActionButton) directTargetChild;
        //向下滑动，渐隐按钮
        if (dyConsumed > 0 && !animatingOut && fab.getVisibility() == View.VISIBLE) {
            AnimatorBuilder animator = AccessibilityUtils.animate(fab);
            animator.scaleX(0f);
            animator.scaleY(0f);
            animator.alpha(0f);
            animator.setInterpolator(interpolator);
            animator.withLayer();
            animator.setListener(new FabVisibilityListener(this, 0));
            animator.start();
        } else //向上滑动，弹出按钮
            if (dyConsumed < 0 && fab.getVisibility() != View.VISIBLE) {
                fab.OooO0o(true);
                AnimatorBuilder animator = AccessibilityUtils.animate(fab);
                animator.scaleX(1f);
                animator.scaleY(1f);
                animator.alpha(1f);
                animator.setInterpolator(interpolator);
                animator.withLayer();
                // No listener is attached on show, unlike the hide branch, which passes a
                // FabVisibilityListener.
                animator.setListener(null);
                animator.start();
            }
    }
}
