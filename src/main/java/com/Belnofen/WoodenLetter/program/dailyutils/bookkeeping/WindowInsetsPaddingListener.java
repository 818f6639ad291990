package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.view.View;

import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;

// 窗口内边距监听
public final class WindowInsetsPaddingListener implements InsetsListener {

    // 宿主
    public final androidx.fragment.app.FragmentActivity host;
    public final int mode;

    public WindowInsetsPaddingListener(androidx.fragment.app.FragmentActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View target, InsetsSnapshot windowInsets) {
        // Both modes apply 24dp left and right, 12dp top, and 20dp bottom plus the bottom inset.
        // They differ only in which dpToPx helper does the conversion.
        switch (mode) {
            case 0:
                int systemBarBottom = windowInsets.impl.getInsets(519).bottom;
                target.setPadding(DimensionUtils.dpToPx(this.host, 24), DimensionUtils.dpToPx(this.host, 12), DimensionUtils.dpToPx(this.host, 24), DimensionUtils.dpToPx(this.host, 20) + systemBarBottom);
                // The insets are returned unchanged rather than consumed.
                return windowInsets;
            default:
                int systemBarBottom1 = windowInsets.impl.getInsets(519).bottom;
                target.setPadding(DeletedBillsDialogCoroutine.dpToPx(this.host, 24), DeletedBillsDialogCoroutine.dpToPx(this.host, 12), DeletedBillsDialogCoroutine.dpToPx(this.host, 24), DeletedBillsDialogCoroutine.dpToPx(this.host, 20) + systemBarBottom1);
                return windowInsets;
        }
    }

}
