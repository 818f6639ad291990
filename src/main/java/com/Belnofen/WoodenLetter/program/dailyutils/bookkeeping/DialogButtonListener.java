/*
 * Answers a dialog button for the bill editor. Mode 0 saves the bill, and every other mode
 * dismisses the editor. The button index passed to onClick is ignored.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final BookkeepingBillEditor owner;

    public final int mode;

    public DialogButtonListener(BookkeepingBillEditor owner, int mode) {

        this.mode = mode;
        this.owner=owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
               owner.saveBill();
                break;
            }
            default: {
                owner.dismiss();
                break;
            }
        }
    }

}
