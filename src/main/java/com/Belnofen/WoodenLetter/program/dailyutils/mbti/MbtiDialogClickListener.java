/*
 * Forwards dialog button presses to static handlers on MbtiTestActivity, chosen by the kind fixed
 * at construction. Kind 0 goes to onClearHistoryConfirm, 1 to onReplaceConfirmClick and 2 to
 * onSaveAndExitClick. The owner activity, the dialog and the pressed button index pass through
 * unchanged.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.mbti;

import android.content.DialogInterface;

public final class MbtiDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which dialog action this shared listener performs
    public final int kind;
    public final MbtiTestActivity owner;

    public MbtiDialogClickListener(MbtiTestActivity mbtiTestActivity, int i) {
        this.kind = i;
        this.owner = mbtiTestActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any kind outside 0 to 2, such as -1 or 7, falls through to onDiscardExitClick, so a
        // wrong kind never throws.
        switch (this.kind) {
            case 0:
                MbtiTestActivity.onClearHistoryConfirm(this.owner, dialogInterface, i);
                return;
            case 1:
                MbtiTestActivity.onReplaceConfirmClick(this.owner, dialogInterface, i);
                return;
            case 2:
                MbtiTestActivity.onSaveAndExitClick(this.owner, dialogInterface, i);
                return;
            default:
                MbtiTestActivity.onDiscardExitClick(this.owner, dialogInterface, i);
                return;
        }
    }
}
