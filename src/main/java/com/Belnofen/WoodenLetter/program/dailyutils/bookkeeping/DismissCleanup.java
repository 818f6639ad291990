/*
 * Runs cleanup when a dialog closes. The mode says how target and extra are cast and what is
 * released. Mode 0 frees an image's bitmap, mode 1 detaches a lifecycle observer, modes 2 and 3
 * clear a host's current-dialog reference, and any other mode removes the dialog from an
 * activity's dialog list.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import app.finance.FinancialCalculatorFragment;
import app.learning.LearningActivity;
import app.ui.ConfirmDialog;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity;

public final class DismissCleanup implements DialogInterface.OnDismissListener {
    public final Object target;
    public final Object extra;
    public final int mode;
    public DismissCleanup(Object target, int mode , Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra=extra;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            // The view is cleared before recycle, so the ImageView never draws a recycled bitmap,
            // which would throw.
            case 0: {
                final ImageView image = (ImageView) target;
                final Bitmap originalBitmap = (Bitmap)extra;
                image.setImageDrawable(null);
                originalBitmap.recycle();
                break;
            }
            case 1: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) target;
                androidx.lifecycle.LifecycleObserver observer = (androidx.lifecycle.LifecycleObserver) extra;
                lifecycleOwner.getLifecycle().removeObserver(observer);
                break;
            }
            case 2: {
                PerlerBeadActivity activity = (PerlerBeadActivity) target;
                BottomActionDialog dialog = (BottomActionDialog) extra;
                // The field is cleared only when it still refers to this dialog. A newer dialog
                // shown in the meantime keeps its reference.
                if (activity.getCurrentDialog() == dialog) {
                    activity.setCurrentDialog(null);
                }
                break;
            }
            case 3: {
                final FinancialCalculatorFragment financialCalculatorFragment = (FinancialCalculatorFragment) target;
                final ConfirmDialog dialog = (ConfirmDialog) extra;
                // The field is reset only when the fragment still holds this same dialog and has
                // not been destroyed. The dialog tag, the dialog and the plan-name input are then
                // cleared together.
                if (financialCalculatorFragment.getDialog() == dialog && !financialCalculatorFragment.getDestroyed()) {
                    financialCalculatorFragment.setDialogTag("");
                    financialCalculatorFragment.setDialog(null);
                    financialCalculatorFragment.setPlanNameInput(null);
                }
                break;
            }
            // Every mode other than 0 to 3 ends here and expects a LearningActivity and a
            // ConfirmDialog. A target of the wrong type throws ClassCastException.
            default: {
                final LearningActivity activity2 = (LearningActivity) target;
                final ConfirmDialog dialog2 = (ConfirmDialog) extra;
                activity2.getDialogs().remove(dialog2);
            }
        }
    }
}
