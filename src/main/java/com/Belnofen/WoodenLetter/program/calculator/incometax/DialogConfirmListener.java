/*
 * Handles a dialog click by mode: mode 0 opens the activity's child editor with the payload as a
 * string and the clicked index, and any other mode treats the payload as a click listener. In that
 * case it dismisses the dialog, forwards the click, re-renders the page and posts a runnable
 * carrying the earlier scroll offset.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Object payload;

    public final IncomeTaxActivity activity;

    public DialogConfirmListener(IncomeTaxActivity activity, Object payload, int mode) {
        this.kind = mode;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IncomeTaxActivity activity = this.activity;
        Object data = this.payload;
        switch(kind) {
            case 0:
                String tradeNo = (String)data;
                activity.showChildEditor(tradeNo, false, which);
                break;
            default:
                DialogInterface.OnClickListener onBasisChanged = (DialogInterface.OnClickListener)data;
                dialog.dismiss();
                onBasisChanged.onClick(dialog, which);
                // Read before renderPage, so the posted runnable receives the offset from before
                // the rebuild.
                int savedScroll = activity.binding.taxScroll.getScrollY();
                activity.renderPage();
                activity.binding.taxScroll.post(new PatientEntryRunnable(activity, savedScroll, 1));
        }
    }
}
