/*
 * getItemOffsets reserves a strip of the divider's thickness after every item except the last, and
 * onDraw paints the divider into that strip for each attached child. Both methods skip the same
 * positions (NO_POSITION and the last item), so changing the rule in one needs the same change in
 * the other. thickness depends on orientation and is recomputed on each call, which lets it follow
 * the drawable's current intrinsic size. Only the value 1 counts as vertical; any other
 * orientation value is handled as horizontal.
 */
package app.binding2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the items of a list. In a vertical list (orientation 1) the
 * divider runs across the list below each item but the last, inset by {@code inset} pixels at
 * both ends; in a horizontal list it runs down the list to the right of each item.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 1;

    public final Drawable divider;
    public final int orientation;
    public final int inset;

    public ItemDecoration(Context context, int orientation, int dividerRes, int inset) {
        // Both overrides test divider for null and then reserve and draw nothing, so every
        // thickness call happens after that test.
        this.divider = ContextCompat.getDrawable(context, dividerRes);
        this.orientation = orientation;
        this.inset = inset;
    }

    private int thickness() {
        // Intrinsic size is -1 for drawables without one, such as a plain colour drawable; the
        // clamp turns that into a zero-width divider instead of a negative offset.
        return Math.max(0, orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get an offset and position 4 gets none. Views whose
        // adapter position is NO_POSITION, such as items being removed, also get none.
        if (divider == null || position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) return;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This must match the skip rule in getItemOffsets, or a divider would be drawn over a
            // neighbour where no space was reserved.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // Margin and rounded translation are added so the divider follows its item during
                // move animations. For a bottom of 200, a margin of 8 and no translation, the
                // strip runs from 208 to 208 plus thickness.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the parent's content width minus inset at both ends. With a
                // width of 1080, no padding and an inset of 16, it runs from 16 to 1064.
                divider.setBounds(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight() - inset, top + thickness());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop() + inset,
                        left + thickness(), parent.getHeight() - parent.getPaddingBottom() - inset);
            }
            divider.draw(c);
        }
    }
}
