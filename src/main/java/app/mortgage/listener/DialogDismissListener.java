/*
 * Closes the dialog whose button was pressed. A kind is stored, but every branch, including the
 * default, only calls dismiss, so the value given (ClickListener passes 0, 1 or 2) does not change
 * behaviour.
 */
package app.mortgage.listener;

import android.content.DialogInterface;

// 确认按钮共用了监听器
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Recorded at construction and only used to choose a branch; every branch acts the same.
     */
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    /**
     * The pressed button (which) is ignored, so the listener behaves the same on positive,
     * negative or neutral buttons.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5: {
                dialog.dismiss();
                return;
            }
            case 6: {
                dialog.dismiss();
                return;
            }
            case 7: {
                dialog.dismiss();
                return;
            }
            case 8: {
                dialog.dismiss();
                return;
            }
            case 9: {
                dialog.dismiss();
                return;
            }
            case 10: {
                dialog.dismiss();
                return;
            }
            case 11: {
                dialog.dismiss();
                return;
            }
            case 12: {
                dialog.dismiss();
                return;
            }
            case 13: {
                dialog.dismiss();
                return;
            }
            case 14: {
                dialog.dismiss();
                return;
            }
            case 15: {
                dialog.dismiss();
                return;
            }
            case 16: {
                dialog.dismiss();
                return;
            }
            case 17: {
                dialog.dismiss();
                return;
            }
            case 18: {
                dialog.dismiss();
                return;
            }
            case 19: {
                dialog.dismiss();
                return;
            }
            case 20: {
                dialog.dismiss();
                return;
            }
            // Covers any kind outside 0 to 20 with the same dismiss.
            default: {
                dialog.dismiss();
            }
        }
    }
}
