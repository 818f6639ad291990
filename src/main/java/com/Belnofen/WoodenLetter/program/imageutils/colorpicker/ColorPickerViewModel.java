package com.Belnofen.WoodenLetter.program.imageutils.colorpicker;

import androidx.lifecycle.ViewModel;

public final class ColorPickerViewModel extends ViewModel {
    /**
     * Created with the instance and never reassigned, so getPicker always returns the same object.
     */
    private ColorPickerState picker = new ColorPickerState();

    public ColorPickerState getPicker() {
        return picker;
    }
}
