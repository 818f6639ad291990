/*
 * Applies the colour picked with the dialog's OK button to the activity's caption text, reaching
 * that view through the activity's static accessor.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import android.content.DialogInterface;

import colorpicker.ColorPickerClickListener;

class ColorSelectCallback implements ColorPickerClickListener {
    final PhizMakeActivity activity;

    ColorSelectCallback(PhizMakeActivity phizMakeActivity) {
        this.activity = phizMakeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        PhizMakeActivity.getPhizText(this.activity).setTextColor(selectedColor);
    }
}
