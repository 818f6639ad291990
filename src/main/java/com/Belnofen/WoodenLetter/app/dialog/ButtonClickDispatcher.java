package com.Belnofen.WoodenLetter.app.dialog;

import android.content.DialogInterface;

import app.colorpicker.OnColorPickedListener;
import colordialog.ColorDialogBuilder;

/**
 * A dialog button; kind selects what it does. 3: hands the colour chosen on the colour dialog
 * (target) to the listener.
 */
public final class ButtonClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object listener;

    public ButtonClickDispatcher(Object target, int kind, Object listener) {
        this.target = target;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            int color = ((ColorDialogBuilder) target).pickerView.getSelectedColor();
            ((OnColorPickedListener) listener).onColorPicked(color);
        }
    }
}
