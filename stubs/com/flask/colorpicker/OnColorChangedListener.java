// Stand-in for the colorpicker library's OnColorChangedListener (com.flask.colorpicker, not served
// here): told the colour that the user picks on a ColorPickerView.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
