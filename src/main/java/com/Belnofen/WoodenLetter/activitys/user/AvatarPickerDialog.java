package com.Belnofen.WoodenLetter.activitys.user;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/** A dialog with one text field: its text is read, and its action view closes it. */
public class AvatarPickerDialog extends Dialog {
    private final EditText input;

    public AvatarPickerDialog(Context context) {
        super(context);
        input = new EditText(context);
        setContentView(input);
    }

    public static void onActionViewClick(AvatarPickerDialog dialog, View view) {
        dialog.dismiss();
    }

    public static String getInputText(AvatarPickerDialog dialog) {
        return dialog.input.getText().toString();
    }
}
