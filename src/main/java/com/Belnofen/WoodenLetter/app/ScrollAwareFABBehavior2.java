/*
 * Hides an ExtendedFloatingActionButton when a nested scroll from a RecyclerView consumes positive
 * vertical distance, and reveals it when the distance is negative. onStartNestedScroll accepts
 * only RecyclerView targets. onNestedScroll then acts once per scroll, guarded by scrollHandled,
 * which only onStopNestedScroll clears. The hide goes through hideButton, which animates scale and
 * alpha to zero with a FabVisibilityListener. The show sets the button visible first and animates
 * back to one. wasHidden, set by markHidden, decides whether a touch-type stop may clear the
 * guard.
 */
package com.Belnofen.WoodenLetter.app;

import coordinator.NestedScrollBehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.OooOOO_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.livedata.FabVisibilityListener;

import viewsupport.AccessibilityUtils;
import viewsupport.AnimatorBuilder;

public class ScrollAwareFABBehavior2 extends NestedScrollBehavior {

    public static final LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * Set by the first onNestedScroll so that later callbacks of the same scroll do nothing;
     * cleared only in onStopNestedScroll.
     */
    public boolean scrollHandled = false;
    /**
     * Reset to false at the start of each handled scroll and set by markHidden; while true, a
     * touch-type stop leaves scrollHandled set.
     */
    public boolean wasHidden = false;
    /**
     * Read before hiding to avoid starting a second hide; this class never writes it.
     */
    public boolean animatingOut = false;

    public ScrollAwareFABBehavior2(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public final void markHidden(View view) {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) view;
        wasHidden = true;
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View view, View target, int dxConsumed, int dyConsumed, int[] consumed, int type) {
        ExtendedFloatingActionButton child = (ExtendedFloatingActionButton) view;
        // Returns early until onStopNestedScroll clears the guard, so one scroll triggers at most
        // one hide or show.
        if (scrollHandled) return;
        scrollHandled = true;
        wasHidden = false;
        //向下滑动，渐隐按钮
        if (dyConsumed > 0 && !animatingOut && child.getVisibility() == View.VISIBLE) {
            hideButton(child);
        } else //向上滑动，弹出按钮
            if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
                // Visibility is set before animating, because a scale and alpha animation alone
                // would not make a GONE or INVISIBLE view appear.
                child.setVisibility(View.VISIBLE);
                AnimatorBuilder animator = AccessibilityUtils.animate(child);
                animator.scaleX(1f);
                animator.scaleY(1f);
                animator.alpha(1f);
                animator.setInterpolator(interpolator);
                animator.withLayer();
                animator.setListener(null);
                animator.start();
            }
        // Checked after a hide has only been started, so a button still animating out counts as
        // visible here; the OooOOO_2 object built with this behavior and the button is passed to
        // the RecyclerView's OooO0oo.
        if (target instanceof RecyclerView && child.getVisibility() == View.VISIBLE) {
            RecyclerView recyclerView = (RecyclerView) target;
            recyclerView.OooO0oo(new OooOOO_2(this, 1, child));
        }
    }

    @Override
    public final void onNestedScrollDelegate(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScrollDelegate(coordinatorLayout, (ExtendedFloatingActionButton) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) child;
        return target instanceof RecyclerView;
    }

    /**
     * Does not check visibility or animatingOut itself; onNestedScroll makes those checks before
     * calling it.
     */
    public final void hideButton(ExtendedFloatingActionButton button) {
        AnimatorBuilder animator = AccessibilityUtils.animate(button);
        animator.scaleX(0f);
        animator.scaleY(0f);
        animator.alpha(0f);
        animator.setInterpolator(interpolator);
        animator.withLayer();
        // Passes 1 as the listener's second argument, where ScrollAwareFABBehavior passes 0.
        animator.setListener(new FabVisibilityListener(this, 1));
        animator.start();
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) child;
        if (!scrollHandled) return;
        // 1: non-touch scroll, 0: touch scroll
        if (type != 1 && (type != 0 || wasHidden)) return;
        scrollHandled = false;
    }
}
