/*
 * Animates an expandable text view's height linearly between two values, and on each frame resizes
 * both the inner text and the container.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import cn.lanrofen.view.ExpandableTextView;

/**
 * {@link Animation} that expands or collapses a view
 */
public final class ExpandCollapseAnimation extends Animation {
    public final ExpandableTextView targetView;
    public final ExpandableTextView contentView;

    public final int startHeight;
    public final int endHeight;

    public ExpandCollapseAnimation(ExpandableTextView ricv, ExpandableTextView originalView, int startHeight, int endHeight) {
        this.targetView = ricv;
        this.contentView = originalView;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        setDuration(targetView.animationDuration);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation: going from 200 to 600, a time of 0.5 gives 400, and the text's max
        // height is that value minus the bottom margin.
        final int newHeight = (int) ((endHeight - startHeight) *
                interpolatedTime + startHeight);

        targetView.textView.setMaxHeight(newHeight - targetView.marginBetweenTextAndBottom);
        // Unless collapseRatio is 1, alpha rises from collapseRatio to 1; a ratio of 0.7 at time
        // 0.5 gives 0.85.
        if (Float.compare(targetView.collapseRatio, 1f) != 0)
            targetView.textView.setAlpha(targetView.collapseRatio + interpolatedTime * (1 - targetView.collapseRatio));

        View contentLayout = contentView;
        contentLayout.getLayoutParams().height = newHeight;
        contentLayout.requestLayout();
    }

    /**
     * Returning true tells the framework that the animation alters the view's bounds.
     */
    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
