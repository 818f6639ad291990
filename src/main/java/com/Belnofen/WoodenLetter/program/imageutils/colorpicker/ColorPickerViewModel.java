package com.Belnofen.WoodenLetter.program.imageutils.colorpicker;

import androidx.lifecycle.l0_2;

public final class ColorPickerViewModel extends l0_2 {
    /**
     * Created with the instance and never reassigned, so getPicker always returns the same object.
     */
    private ColorPickerState picker = new ColorPickerState();

    public ColorPickerState getPicker() {
        return picker;
    }
}
