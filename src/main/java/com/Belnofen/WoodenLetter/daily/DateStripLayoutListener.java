/*
 * Reacts to layout changes of the date strip. Kind 0 caps the title width so it leaves room for
 * the arrow and a 6 dp gap. Any other kind, when the width changes, recomputes the minimum cell
 * width; if that value changes, it halts scrolling, stores the new width, rebinds every cell, and
 * keeps either the pending date or the current viewport so the view can be re-centred. Every call
 * of that kind ends by applying the strip's pending scroll.
 */
package com.Belnofen.WoodenLetter.daily;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable;
import com.Belnofen.WoodenLetter.databinding.ViewDailyDateStripBinding;

public final class DateStripLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final DateStripView strip;

    public DateStripLayoutListener(DateStripView dateStripView, int i) {
        this.kind = i;
        this.strip = dateStripView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6,
            int i7, int i8) {
        switch (this.kind) {
            case 0:
                DateStripView dateStripView = this.strip;
                ViewDailyDateStripBinding viewDailyDateStripBinding = dateStripView.binding;
                // The room for the title is the new width (right minus left), less the arrow width
                // and a 6 dp gap. For example, a 400 px view with a 48 px arrow and an 18 px gap
                // at 3x density gives 334 px.
                int measuredWidth = ((i3 - i) - viewDailyDateStripBinding.dateArrow
                        .getMeasuredWidth()) - dateStripView.theme.dpToPx(6);
                // A view narrower than the arrow plus the gap gives a negative result, which is
                // clamped to zero.
                if (measuredWidth < 0) {
                    measuredWidth = 0;
                }
                // The max width is set only when it differs, so an unchanged layout does not
                // request another layout from inside this callback.
                if (viewDailyDateStripBinding.dateTitle.getMaxWidth() != measuredWidth) {
                    viewDailyDateStripBinding.dateTitle.setMaxWidth(measuredWidth);
                    return;
                }
                return;
            default:
                DateStripView dateStripView2 = this.strip;
                ViewDailyDateStripBinding viewDailyDateStripBinding2 = dateStripView2.binding;
                int i9 = i3 - i;
                // Only a real width change on a view of positive width counts. Height-only changes
                // and empty layouts go straight to applying the pending scroll.
                if (!(i9 == i7 - i5) && i3 > i) {
                    float dimension =
                            dateStripView2.getResources()
                                    .getDimension(R.dimen.dd_date_cell_min_width);
                    float f = dateStripView2.getResources().getConfiguration().fontScale;
                    // Font scales below 1 count as 1, so the scaled minimum never shrinks. The
                    // result is the largest of that value, the touch minimum and a seventh of the
                    // width. For example, width 700, a minimum of 48 at scale 1.3 gives 62, a
                    // touch minimum of 44, and 700 / 7 = 100, which wins.
                    int cellWidth = Math.max((int) (dimension * (f < 1.0f ? 1.0f : f)), Math.max(
                            dateStripView2.getResources().getDimensionPixelSize(R.dimen.dd_date_touch_min_width),
                            i9 / 7));
                    // Nothing is rebuilt when the computed width equals the stored one.
                    if (cellWidth != dateStripView2.cellMinWidth) {
                        DailyDateViewport dailyDateViewport = null;
                        // The viewport is captured before the cells are resized, so the same dates
                        // can be brought back into view afterwards.
                        if (dateStripView2.scrollPending) {
                            dailyDateViewport = dateStripView2.visiblePosition();
                        }
                        // The pending date is read and cleared in one step, so it is consumed only
                        // once.
                        String str = dateStripView2.pendingDate;
                        dateStripView2.pendingDate = null;
                        RecyclerView recyclerView = viewDailyDateStripBinding2.dateDays;
                        // stop any running fling and smooth scroll before the cells are resized
                        recyclerView.setScrollState(0);
                        androidx.recyclerview.widget.o00OO000_2 flinger = recyclerView.o0000Ooo;
                        flinger.OoooO0O.removeCallbacks(flinger);
                        flinger.Oooo0oo.abortAnimation();
                        androidx.recyclerview.widget.o00O00_2 layout = recyclerView.OoooOo0;
                        if (layout != null) {
                            androidx.recyclerview.widget.o000_2 smoothScroller = layout.OooO0o0;
                            if (smoothScroller != null) {
                                smoothScroller.OooO();
                            }
                        }
                        // The new width is stored before every cell is rebound through
                        // notifyDataSetChanged.
                        dateStripView2.cellMinWidth = cellWidth;
                        dateStripView2.adapter.notifyDataSetChanged();
                        // Posting to the list runs the action on a later turn of the main loop,
                        // after the current layout pass has finished.
                        viewDailyDateStripBinding2.dateDays.post(new ActionRunnable(4, dateStripView2));
                        // A pending date wins and becomes a centring request. The captured
                        // viewport is kept only when no other scroll is already pending.
                        if (str != null) {
                            dateStripView2.pendingScroll = new CenterRequest(str, true);
                        } else if (dateStripView2.pendingScroll == null &&
                                dailyDateViewport != null) {
                            dateStripView2.pendingPosition = dailyDateViewport;
                        }
                    }
                }
                // Runs on every call of this kind, even when nothing above changed.
                dateStripView2.applyPendingScroll();
                return;
        }
    }
}
