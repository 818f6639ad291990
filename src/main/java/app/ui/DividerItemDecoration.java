/*
 * Draws a divider drawable under each visible RecyclerView child except the last, and reserves
 * that space through item offsets. The constructor fixes orientation at 1, so onDraw and
 * getItemOffsets both take their vertical branch. With a positive size, a white band spans the
 * whole row and the inset drawable is painted over it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable dividerDrawable;
    public final int dividerSize;
    public final Paint dividerPaint;
    // 1 为纵向列表，其他为横向
		public final int orientation;
    
    public DividerItemDecoration(
        Context context,
        int res,
        int size) {
        dividerDrawable = context.getResources().getDrawable(res);
        dividerSize = size;
        // Paint for the full-width band drawn behind an inset divider; it is filled and
        // anti-aliased.
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.white));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        
        orientation = 1;
	  }
    
    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
    
    
    private void drawVertical(Canvas c, RecyclerView parent) {
			final int left = parent.getPaddingLeft();
			final int right = parent.getWidth() - parent.getPaddingRight();
			final int childCount = parent.getChildCount();
			// The loop stops at childCount - 1, so no divider follows the last visible child; with
			// zero or one child, nothing is drawn.
			for (int i = 0; i < childCount - 1; i++) {
			    final View child = parent.getChildAt(i);
			    final RecyclerView.LayoutParams params =
			        (RecyclerView.LayoutParams) child.getLayoutParams();
			    // Each divider starts just below the child's bottom margin and is as tall as the
			    // drawable's intrinsic height.
			    final int top =
			        child.getBottom() + params.bottomMargin;
			    final int bottom = top + dividerDrawable.getIntrinsicHeight();
			    // With dividerSize 48 in a 1080-wide list without padding, the white band covers 0
			    // to 1080 and the drawable 48 to 1032, so white shows at both ends.
			    if (dividerSize > 0) {
			        c.drawRect(
			            left,
			            top,
                        right,
                        bottom,
                        dividerPaint);
                        dividerDrawable.setBounds(left + dividerSize, top, right - dividerSize, bottom);
			    } else {
			        dividerDrawable.setBounds(left, top, right, bottom);
			    }
			    dividerDrawable.draw(c);
			}
	  }
    
    private void drawHorizontal(Canvas c, RecyclerView parent) {
			final int top = parent.getPaddingTop();
			final int bottom = parent.getHeight() - parent.getPaddingBottom();
			final int childCount = parent.getChildCount();
			for (int i = 0; i < childCount - 1; i++) {
			    final View child = parent.getChildAt(i);
			    final RecyclerView.LayoutParams params =
			        (RecyclerView.LayoutParams) child.getLayoutParams();
			    final int left =
			        child.getRight() + params.rightMargin;
			    final int right =
			        left + dividerDrawable.getIntrinsicHeight();
			    dividerDrawable.setBounds(left, top, right, bottom);
			    dividerDrawable.draw(c);
			}
	  }
    
    // 为每一项留出分隔线的位置
    @Override
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == 1) {
            // Every item, the last one included, gets bottom space equal to the drawable's
            // intrinsic height, which is where drawVertical paints.
            outRect.set(0, 0, 0, dividerDrawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, dividerDrawable.getIntrinsicWidth(), 0);
        }
	  }
    
}
