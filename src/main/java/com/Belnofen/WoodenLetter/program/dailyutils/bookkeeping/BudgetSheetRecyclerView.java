/*
 * A RecyclerView for a bottom action dialog that caps its own height at the window height minus
 * the heights of a layout, a title, a check box, the dialog's button bar and the top inset. It
 * keeps references to those views only to read their measured heights while measuring itself.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class BudgetSheetRecyclerView extends RecyclerView {
    public final FragmentActivity activity;
    public final MaterialCheckBox checkBox;
    public final BottomActionDialog dialog;
    public final LinearLayout layout;
    public final TextView titleView;

    public BudgetSheetRecyclerView(FragmentActivity activity, BottomActionDialog dialog, LinearLayout layout, TextView titleView, MaterialCheckBox checkBox) {
        super(activity, null);
        this.activity = activity;
        this.dialog = dialog;
        this.layout = layout;
        this.titleView = titleView;
        this.checkBox = checkBox;
    }

    // Limits the list height so the surrounding views and the window insets still fit on screen
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        FragmentActivity fragmentActivity = this.activity;
        Integer integer = fragmentActivity.getWindow().getDecorView().getHeight();
        // A decor view height of zero or less means the window has not been laid out yet, so the
        // display height is used instead.
        if (integer.intValue() <= 0) {
            integer = null;
        }
        int screenHeight = integer != null ? integer.intValue() : getResources().getDisplayMetrics().heightPixels;
        // Measured at the list's exact width with no height limit, so its measured height is
        // current before it is summed below.
        this.dialog.buttonBar.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), 1 << 30), MeasureSpec.makeMeasureSpec(0, 0));
        int insetHeight = 0;
        androidx.core.view.WindowInsetsCompat windowInsets = androidx.core.view.ViewCompat.getRootWindowInsets(fragmentActivity.getWindow().getDecorView());
        if (windowInsets != null) {
            // Only the top edge of the returned insets is counted.
            androidx.core.graphics.Insets insets = windowInsets.getInsets(519);
            if (insets != null) {
                insetHeight = insets.top;
            }
        }

        // These are the views' last measured heights, which are zero if they have not been
        // measured yet.
        int layoutHeight = this.layout.getMeasuredHeight();
        int withTitle = this.titleView.getMeasuredHeight() + layoutHeight;
        int withCheckBox = this.checkBox.getMeasuredHeight() + withTitle;
        int usedHeight = this.dialog.buttonBar.getMeasuredHeight() + withCheckBox + insetHeight;
        int available = screenHeight - (DeletedBillsDialogCoroutine.dp(fragmentActivity, 24) + usedHeight);
        int minHeight = DeletedBillsDialogCoroutine.dp(fragmentActivity, 48);

        // The height is passed as an upper bound, so a short list can be smaller, and it never
        // goes below dp(48). Example: with a 2000 screen, 1200 used and dp(24) as 72, the bound is
        // 728; with 1950 used it would be -22, so dp(48) is used instead.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(available < minHeight ? minHeight : available, Integer.MIN_VALUE));
    }
}
