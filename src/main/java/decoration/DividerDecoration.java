/*
 * Reserves a gap after every child of a RecyclerView and paints the drawable into it.
 * getItemOffsets widens each item's bottom (vertical) or right (horizontal) edge by the drawable's
 * intrinsic size, and onDraw paints the drawable in that same strip, so both rely on the same
 * orientation and drawable.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the drawable as a divider after each item of a list: below it in a vertical list, to its
 * right in a horizontal one. inset is left free at both ends of each divider.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;
    private final int inset;

    public DividerDecoration(Context context, int orientation, int drawableRes, int inset) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.inset = inset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last included, gets a gap as tall as the drawable; a 2px drawable
            // adds 2px under each row.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starting past the bottom margin places the divider in the gap that
                // getItemOffsets made rather than over the child; with width 1080, no padding and
                // inset 16 it spans x 16 to 1064.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight() - inset, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + inset,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - inset);
            }
            divider.draw(canvas);
        }
    }
}
