/*
 * Attached to a child of a CoordinatorLayout, it slides that child down by its own height or back
 * to zero in response to nested vertical scrolls, each slide taking 200 ms. onStartNestedScroll
 * opts in, then every onNestedPreScroll picks the hide or show animator by the sign of dy. Both
 * animators are built on first use and reused afterwards, and the consumed array is left
 * untouched, so the scroll itself still reaches the scrolling view.
 */
package cn.lanrofen.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {

    public ObjectAnimator hideAnimator;
    public ObjectAnimator showAnimator;

    /**
     * CoordinatorLayout creates behaviors named in layout XML through this two-argument
     * constructor, so it must stay even though it stores nothing.
     */
    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
    }


    // Slides the view out when scrolling down and back in when scrolling up
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        if (dy > 0) {
            if (hideAnimator == null) {
                // The end offset is the child's height at the first downward scroll; later size
                // changes do not reach this animator.
                ObjectAnimator animate = ObjectAnimator.ofFloat(child, "translationY", new float[]{0f, (float) child.getHeight()});
                hideAnimator = animate;
                animate.setDuration(200L);
            }
            // Starts only when the child is fully shown and no hide is running, so a stream of
            // scroll events during a slide does not restart it.
            if (!hideAnimator.isRunning() && (child.getTranslationY() <= 0.0f)) {
                hideAnimator.start();
            }
        } else if (dy < 0) {
            if (showAnimator == null) {
                ObjectAnimator animate = ObjectAnimator.ofFloat(child, "translationY", new float[]{(float) child.getHeight(), 0f});
                showAnimator = animate;
                animate.setDuration(200L);
            }
            // Mirrors the hide check: shows only from the fully hidden position.
            if (!showAnimator.isRunning() && (child.getTranslationY() >= child.getHeight())) {
                showAnimator.start();
            }
        }
    }

    // Only vertical nested scrolling (axes == 2) is handled
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        return axes == 2;
    }


}
