/*
 * Insets listener that pads the target view by fixed dp amounts, 24 on each side, 12 on top and 20
 * at the bottom, with the bottom inset from getInsets(519) added at the bottom. The two modes
 * differ only in which helper converts dp to pixels.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.view.View;

import viewcompat.InsetsApplyListener;
import viewcompat.WindowInsetsWrapper;

// 窗口内边距监听
public final class WindowInsetsPaddingListener implements InsetsApplyListener {

    // 宿主
    public final androidx.fragment.app.FragmentActivity host;
    public final int mode;

    public WindowInsetsPaddingListener(androidx.fragment.app.FragmentActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View target, WindowInsetsWrapper windowInsets) {
        switch (mode) {
            case 0:
                // Padding is set, not added, so repeated inset dispatches do not stack; e.g. if 20
                // dp comes to 40 px and the inset bottom is 48 px, bottom padding is 88 px.
                int systemBarBottom = windowInsets.impl.getInsets(519).bottom;
                target.setPadding(BookkeepingSyncDialog.dpToPx(this.host, 24), BookkeepingSyncDialog.dpToPx(this.host, 12), BookkeepingSyncDialog.dpToPx(this.host, 24), BookkeepingSyncDialog.dpToPx(this.host, 20) + systemBarBottom);
                // The insets are returned unchanged, not consumed.
                return windowInsets;
            default:
                int systemBarBottom1 = windowInsets.impl.getInsets(519).bottom;
                target.setPadding(DeletedBillsDialogCoroutine.dp(this.host, 24), DeletedBillsDialogCoroutine.dp(this.host, 12), DeletedBillsDialogCoroutine.dp(this.host, 24), DeletedBillsDialogCoroutine.dp(this.host, 20) + systemBarBottom1);
                return windowInsets;
        }
    }

}
