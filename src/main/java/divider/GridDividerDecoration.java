/*
 * Draws dividers between RecyclerView items and reserves space for them, for both linear and grid
 * layouts. getItemOffsets adds a gap of getDividerSize below each item, or above it when a
 * LinearLayoutManager reverses the layout. onDraw places a line in that gap for each visible item
 * in a grid's first column. Both skip the final row, whose length getLastRowSpan finds. The
 * provider fields and dividerPaint must be set before the RecyclerView lays out or draws.
 */
package divider;

import app.capture.ClockKeyBuilder;
import app.compat.AndroidCompatHelper;
import app.compat.CacheSlot;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import accessibility.AccessibilityUtils;

import session.token.ViewUtils;

import category.CategoryResolver;

/**
 * @Description: 自定义RecyclerView item分隔线
 */
public final class GridDividerDecoration extends RecyclerView.ItemDecoration
{
    public ViewUtils offsetProvider;
    /**
     * Supplies both the reserved gap (through getDividerSize) and the drawn stroke width; when it
     * is null, getDividerSize throws.
     */
    public CacheSlot sizeProvider;
    public CategoryResolver dividerProvider;
    public AndroidCompatHelper colorProvider;

    /**
     * Shared across draws; its colour and stroke width are set again before each line.
     */
    public Paint dividerPaint;

    /**
     * Read once per onDraw. A value of 1 gives gap-sized bounds, and any other value gives a
     * zero-height line centred in the gap. It also picks the draw branch through
     * ClockKeyBuilder.ordinal.
     */
    public int orientation;

    /**
     * Counts the items in the final row by walking back from the last position to the nearest one
     * with span index 0. With 6 single-span items over 3 columns, position 3 is found and 3 is
     * returned; with 7 items, position 6 is found and 1 is returned. Non-grid managers and empty
     * adapters give 1, and the adapter must be set.
     */
    public static int getLastRowSpan(RecyclerView recyclerView)
    {
        int lastRowSpan = 1;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
        {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            int spanCount = layoutManager.getSpanCount();
            int itemCount = recyclerView.getAdapter().getItemCount();
            for (int i = itemCount - 1; i >= 0; i--) {
                if (spanSizeLookup.getSpanIndex(i, spanCount) == 0) {
                    lastRowSpan = itemCount - i;
                    break;
                }
            }
        }
        return lastRowSpan;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        int orientation = this.orientation;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int lastRowSpan = getLastRowSpan(parent);
        int childCount = parent.getChildCount();
        int lastPosition = -1;
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(child);
            // A child whose adapter position is below the highest one already handled is skipped,
            // so positions are handled in ascending order; lastPosition then also gives the row.
            if (childAdapterPosition < lastPosition)
            {
                continue;
            }

            lastPosition = childAdapterPosition;
            // 最后一行以及网格中非首列的item不绘制分隔线
            if (childAdapterPosition >= itemCount - lastRowSpan)
            {
                continue;
            }

            // In a grid only the first column draws, because its line spans the full parent width
            // and so covers the whole row.
            if ((parent.getLayoutManager() instanceof GridLayoutManager)
                    && ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(childAdapterPosition,
                    ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) > 0)
            {
                continue;
            }

            // The row is the span group in a grid and the adapter position otherwise.
            int row = parent.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanGroupIndex(
                            lastPosition, ((GridLayoutManager) parent.getLayoutManager()).getSpanCount())
                    : lastPosition;
            // getClass() dereferences offsetProvider, so a null provider fails with a
            // NullPointerException.
            offsetProvider.getClass();
            Rect bounds = new Rect(0, 0, 0, 0);
            WeakHashMap map = AccessibilityUtils.viewMap;
            int translationX = (int) child.getTranslationX();
            int translationY = (int) child.getTranslationY();
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int paddingLeft = parent.getPaddingLeft();
            colorProvider.getClass();
            // The line spans the parent's padded width and follows the child's horizontal
            // translation.
            bounds.left = paddingLeft + translationX;
            bounds.right = parent.getWidth() - parent.getPaddingRight() + translationX;
            final int dividerSize = getDividerSize(parent, row);
            boolean reverseLayout = false;
            final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager)
            {
                reverseLayout = ((LinearLayoutManager) layoutManager).getReverseLayout();
            }
            if (orientation == 1)
            {
                if (reverseLayout)
                {
                    bounds.bottom = child.getTop() - layoutParams.topMargin + translationY;
                    bounds.top = bounds.bottom - dividerSize;
                } else
                {
                    bounds.top = child.getBottom() + layoutParams.bottomMargin + translationY;
                    bounds.bottom = bounds.top + dividerSize;
                }
            } else
            {
                // For other orientations the line sits in the middle of the reserved gap: with a
                // dividerSize of 4 and no margin, top and bottom both equal the child's bottom
                // plus 2.
                final int halfSize = dividerSize / 2;
                if (reverseLayout)
                {
                    bounds.top = child.getTop() - layoutParams.topMargin - halfSize + translationY;
                } else
                {
                    bounds.top = child.getBottom() + layoutParams.bottomMargin + halfSize + translationY;
                }
                bounds.bottom = bounds.top;
            }
            // A result of 2 draws a black line whose stroke width comes from sizeProvider.
            switch (ClockKeyBuilder.ordinal(orientation))
            {
                case 0:
                    throw null;
                case 1:
                    throw null;
                case 2:
                    Paint paint = dividerPaint;
                    dividerProvider.getClass();
                    paint.setColor(Color.BLACK);
                    dividerPaint.setStrokeWidth((float) sizeProvider.getLayoutType());
                    canvas.drawLine(
                            bounds.left,
                            bounds.top,
                            bounds.right,
                            bounds.bottom,
                            dividerPaint);
                    break;
            }

        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Items in the last row get no offset, which matches onDraw drawing nothing there.
        int position = parent.getChildAdapterPosition(view);
        if (position >= parent.getAdapter().getItemCount() - getLastRowSpan(parent))
        {
            return;
        }
        int row = (parent.getLayoutManager() instanceof GridLayoutManager)
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanGroupIndex(
                        position, ((GridLayoutManager) parent.getLayoutManager()).getSpanCount())
                : position;
        offsetProvider.getClass();

        boolean reverseLayout = false;
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager)
        {
            reverseLayout = ((LinearLayoutManager) layoutManager).getReverseLayout();
        }
        // When the layout is reversed, the gap goes above the item so that it still lies between
        // neighbours. For example, a size of 4 gives outRect (0,0,0,4) normally and (0,4,0,0)
        // reversed.
        if (reverseLayout)
        {
            outRect.set(0, getDividerSize(parent, row), 0, 0);
        } else
        {
            outRect.set(0, 0, 0, getDividerSize(parent, row));
        }
    }

    /**
     * Returns sizeProvider.getLayoutType() whatever the position, and throws a RuntimeException
     * when sizeProvider is null.
     */
    public final int getDividerSize(RecyclerView parent, int position)
    {

        if (sizeProvider == null) {
            throw new RuntimeException("failed to get size");
        }
        return sizeProvider.getLayoutType();
    }
}
