/*
 * Wraps a dialog window's callback so that, once the window is attached, its decor view clips to
 * its outline and its width is set from the available width. That width is the smallest of a
 * maximum-width dimension, a fraction of the available width, and the available width minus a
 * minimum inset on each side. The height stays wrap-content.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Window;

import dialog.AlertDialogBuilder;

import app.math.PremiumConfigHelper;

import androidx.appcompat.view.WindowCallbackWrapper;

import com.Belnofen.WoodenLetter.R;

public final class DialogWindowCallback extends WindowCallbackWrapper {
    public final Window window;

    public final AppDialogBuilder dialogBuilder;

    public DialogWindowCallback(Window window, AppDialogBuilder appDialogBuilder, Window.Callback callback) {
        super(callback);
        this.window = window;
        this.dialogBuilder = appDialogBuilder;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = this.window;
        window.getDecorView().setClipToOutline(true);
        Resources appResources = ((AlertDialogBuilder) this.dialogBuilder.alertBuilder).context.getResources();
        // Uses the host activity's decor width when it is positive; zero or less, as before the
        // first layout, falls back to the display width.
        Integer width = ((Activity) this.dialogBuilder.view).getWindow().getDecorView().getWidth();
        if (width <= 0) {
            width = null;
        }
        int displayWidth = width != null ? width.intValue() : appResources.getDisplayMetrics().widthPixels;
        int fs_dialog_permission_btn_height = appResources.getDimensionPixelSize(R.dimen.app_dialog_window_min_inset);
        int dialogMaxWidth = appResources.getDimensionPixelSize(R.dimen.app_dialog_window_max_width);
        // getFraction with base 1 returns the raw fraction, such as 0.9 for a 90% resource.
        float minWidth = appResources.getFraction(R.fraction.app_dialog_window_width, 1, 1);
        Integer integer = fs_dialog_permission_btn_height;
        // Subtracts the inset once per side and clamps to at least 1; for example width 1080 and
        // inset 48 give 984.
        int max = displayWidth - (integer * 2);
        if (max < 1) {
            max = 1;
        }
        // For example width 1080, fraction 0.9 and maximum 560 give min(560, min(about 972, 984))
        // = 560; -2 is WRAP_CONTENT.
        window.setLayout(Math.min(dialogMaxWidth, Math.min(PremiumConfigHelper.roundFloat(minWidth * displayWidth), max)), -2);
    }
}
