/*
 * RecyclerView used inside a ViewPager2. It reports accessibility details from the pager's state
 * and ignores touch input while a pager flag is false.
 */
package viewpager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public PagerRecyclerView(final ViewPager2 pager, final Context context) {
        super(context, null);
        this.pager = pager;
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        // Dereferences the field, so it throws a NullPointerException if that field is null,
        // before the superclass class name is returned.
        this.pager.OooooOo.getClass();
        return super.getAccessibilityClassName();
    }

    @Override
    public final void onInitializeAccessibilityEvent(final AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        final ViewPager2 pager = this.pager;
        // From and to are set to the same pager index, so the event covers exactly one item.
        accessibilityEvent.setFromIndex(pager.Oooo);
        accessibilityEvent.setToIndex(pager.Oooo);
        accessibilityEvent.setSource((ViewPager2) pager.OooooOo.Oooo);
        // Reports the class name as the classic ViewPager widget rather than RecyclerView.
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // When the pager flag is false this returns false without calling the superclass, so the
        // gesture is never intercepted.
        return this.pager.OooooO0 && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // Same gate: with the flag false the event is not consumed, so the list does not scroll by
        // touch.
        return this.pager.OooooO0 && super.onTouchEvent(motionEvent);
    }
}
