/*
 * A dialog button listener that turns one click into one of three actions, chosen by kind and
 * carried out on the objects passed in. It forwards to a progress dialog's listener, copies
 * checked chip labels to the clipboard, or reports a picked color.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.routers.ToolRouter;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import colordialog.ColorClickListener;
import colordialog.ColorDialogBuilder;

/**
 * kind decides how target and extra are cast. 0 means a progress holder and a listener. 1 means a
 * tool router and a chip group. Any other kind means a color builder and a ColorClickListener.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogActionListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // A null listener makes the click do nothing; otherwise it is given the holder's
                // own dialog and BUTTON_POSITIVE, whatever button was pressed.
                DialogInterface.OnClickListener l = (DialogInterface.OnClickListener) extra;
                if (l != null) {
                    ProgressDialogHolder holder = (ProgressDialogHolder) target;
                    l.onClick(holder.dialog, DialogInterface.BUTTON_POSITIVE);
                }
                break;
            case 1:
                ToolRouter instance = (ToolRouter) target;
                ChipGroup chipGroup = (ChipGroup) extra;
                // Checked chip texts are joined in child order with no separator, so checked A and
                // C with unchecked B give AC; with none checked an empty string is still copied
                // and the success toast still shows.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < chipGroup.getChildCount(); i++) {
                    Chip chip = (Chip) chipGroup.getChildAt(i);
                    if (chip.isChecked()) {
                        stringBuffer.append(chip.getText());
                    }
                }
                ClipboardUtil.copy(stringBuffer.toString());
                instance.getHost().toast(R.string.message_copy_success);
                break;
            default:
                ColorDialogBuilder dialogBuilder = (ColorDialogBuilder) target;
                ColorClickListener handle = (ColorClickListener) extra;
                // Passes the picker's selected color together with all its colors.
                handle.onColorSelected(dialog, dialogBuilder.pickerView.getSelectedColor(), dialogBuilder.pickerView.getAllColors());
                break;
        }
    }
}
