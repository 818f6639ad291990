/*
 * Builds each dialog as a DialogHandle using the fragment's theme. For DialogHandle dialogs, the
 * style is applied through the handle's delegate instead of the base class; any other dialog gets
 * the default setup.
 */
package app.dispatch;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class AppDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new DialogHandle(getContext(), getTheme());
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof DialogHandle) {
            DialogHandle dialogHandle = (DialogHandle) dialog;
            // Styles 1 and 2 only request feature 1. Style 3 adds window flags first and then
            // requests it. Any other style returns without changes.
            switch (style) {
                case 1:
                case 2:
                    break;
                case 3:
                    dialog.getWindow().addFlags(24);
                    break;
                default:
                    return;
            }
            dialogHandle.getDelegate().requestWindowFeature(1);
            return;
        }
        super.setupDialog(dialog, style);
    }
}
