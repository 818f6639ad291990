/*
 * A nested scroll view that, before measuring its child, records how much height it could give
 * that child. A child measured with an unspecified height, such as WheelPageLayout, can read this
 * through getOfferedViewport. Both measure overrides update the value before delegating to the
 * superclass.
 */
package cn.lanrofen.view.turntableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

public class WheelPageScrollView extends NestedScrollView {
    /**
     * Zero means no height was offered.
     */
    public int offeredViewport;

    public WheelPageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Records the height left for the child after padding and margins, or 0 when the height is unspecified. */
    public final void updateOfferedViewport(int parentHeightMeasureSpec, View child) {
        if (MeasureSpec.getMode(parentHeightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || child == null)
            offeredViewport = 0;
        else {
            int chrome = getPaddingTop() + getPaddingBottom();
            final ViewGroup.LayoutParams childLp = child.getLayoutParams();
            if (childLp instanceof MarginLayoutParams) {
                final MarginLayoutParams lp = (MarginLayoutParams) childLp;
                chrome += lp.topMargin + lp.bottomMargin;
            }
            // Example: a spec size of 900, padding of 16 top and bottom, and margins of 8 each
            // give 852; the value is clamped at 0.
            offeredViewport = Math.max(0, MeasureSpec.getSize(parentHeightMeasureSpec) - chrome);
        }
    }

    public int getOfferedViewport() {
        return offeredViewport;
    }

    @Override
    public final void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        updateOfferedViewport(parentHeightMeasureSpec, child);
        // The update must come first, because the superclass call runs the child's onMeasure,
        // which reads this value.
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    public final void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        updateOfferedViewport(parentHeightMeasureSpec, child);
        // heightUsed is not subtracted from the recorded value.
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }
}
