/*
 * Cancellation listener that forwards a CancellationSignal's cancel to its ErrorLog by calling
 * cancel on it.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import android.os.CancellationSignal;

import pdf.ErrorLog;

public final class PrintCancelListener implements CancellationSignal.OnCancelListener {
    public final int tag;
    public final ErrorLog target;

    public PrintCancelListener(ErrorLog target, int index) {
        this.tag = index;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        int tag = this.tag;
        ErrorLog errorLog = this.target;
        // Both branches call cancel, so the tag given at construction does not change the outcome.
        switch (tag) {
            case 0:
                errorLog.cancel();
                return;
            default:
                errorLog.cancel();
                return;
        }
    }
}
